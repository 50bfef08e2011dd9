// Stand-in for Minecraft's PlayerEntity: only the health.
package net.minecraft;

public class class_1657 extends class_1297 {
    public float health = 20f;

    public float method_6032() {
        return health;
    }
}
