// Stand-in for Minecraft's Entity: only the pitch.
package net.minecraft;

public class class_1297 {
    public float pitch;

    public float method_36455() {
        return pitch;
    }
}
