// Stand-in for Minecraft's DrawContext: draws nothing, records each call in screen pixels.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final int width;
    private final int height;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /**
     * The font and the shadow flag are ignored, and only the m00 matrix entry is recorded as the
     * scale.
     */
    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        calls.add(String.format(Locale.ROOT, "text \"%s\" at %.1f,%.1f scale %.2f color %08X",
                text.string(), at.x, at.y, matrices.m00(), color));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Vector2f from = matrices.transformPosition(x1, y1, new Vector2f());
        Vector2f to = matrices.transformPosition(x2, y2, new Vector2f());
        // Corners are recorded in the order given and truncated, without the reordering that
        // DrawContext's fill does.
        calls.add(String.format("fill %d,%d to %d,%d color %08X", (int) from.x, (int) from.y, (int) to.x, (int) to.y, color));
    }
}
