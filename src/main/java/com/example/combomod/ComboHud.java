/*
 * Draws the combo readout below the screen center each time it is called, pulling all state from
 * ComboManager and drawing nothing while the combo count is zero. The "Combo xN" text takes a
 * color blended by the smoothed hit quality and grows briefly after each hit. A dark bar with a
 * fill that shows quality sits under the text, and a thin white line above that bar shrinks as the
 * combo timeout runs down.
 */
package com.example.combomod;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class ComboHud {
    private ComboHud() {}

    /**
     * The bar starts at centerX - 26 because integer division drops the half pixel, so this odd
     * width spans one more pixel right of center than left.
     */
    private static final int BAR_WIDTH = 53;
    private static final int BAR_HEIGHT = 4;

    public static void render(class_332 context, class_310 client) {
        int combo = ComboManager.getComboCount();
        if (combo <= 0) return;

        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();

        int centerX = screenWidth / 2;
        int baseY = screenHeight / 2 + 20;

        float quality = ComboManager.getQuality();
        // Channels are blended in lerpColor, so quality 0 gives the first color, 1 the second and
        // 0.5 the midpoint of each channel.
        int color = lerpColor(0xFFE33E3E, 0xFF39D353, quality);

        // Briefly enlarge the text right after a hit
        long sinceHit = ComboManager.ticksSinceHitAnim();
        float scale = 1f;
        // Scale is 1.2 on the hit tick, then 1.15, 1.1 and 1.05, and it stays 1 from the fourth
        // tick on.
        if (sinceHit < 4) {
            scale = 1f + (4 - sinceHit) * 0.05f;
        }

        String comboText = "Combo x" + combo;

        // Translating before scaling makes the text grow around its own top-center point, and
        // popping afterwards leaves the bars drawn at normal scale.
        context.method_51448().pushMatrix();
        context.method_51448().translate(centerX, baseY);
        context.method_51448().scale(scale, scale);

        int textWidth = client.field_1772.method_1727(comboText);
        // The text width is measured unscaled but applied inside the scaled matrix, so
        // -textWidth/2 keeps the text centered at any scale.
        context.method_51439(client.field_1772, class_2561.method_43470(comboText), -textWidth / 2, 0, color, true);

        context.method_51448().popMatrix();

        int barX = centerX - BAR_WIDTH / 2;
        int barY = baseY + 12;

        context.method_25294(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, 0x88000000);

        // Truncation rounds down, so quality 0.6 fills 31 of 53 pixels.
        int filled = (int) (BAR_WIDTH * quality);
        if (filled > 0) {
            context.method_25294(barX, barY, barX + filled, barY + BAR_HEIGHT, color);
        }

        // Right after a hit the line is full width, and 30 ticks later it is 26 pixels; the clamp
        // keeps the fraction within 0 to 1.
        long remaining = ComboManager.getComboTimeoutTicks() - ComboManager.ticksSinceLastHit();
        float timeoutFrac = Math.max(0, Math.min(1f, (float) remaining / ComboManager.getComboTimeoutTicks()));
        int timeoutWidth = (int) (BAR_WIDTH * timeoutFrac);
        context.method_25294(barX, barY - 4, barX + timeoutWidth, barY - 3, 0xAAFFFFFF);
    }

    /**
     * Clamping t keeps every channel between its two endpoints, and each blended channel is
     * truncated toward zero.
     */
    private static int lerpColor(int colorA, int colorB, float t) {
        t = Math.max(0f, Math.min(1f, t));
        int aA = (colorA >> 24) & 0xFF;
        int rA = (colorA >> 16) & 0xFF;
        int gA = (colorA >> 8) & 0xFF;
        int bA = colorA & 0xFF;

        int aB = (colorB >> 24) & 0xFF;
        int rB = (colorB >> 16) & 0xFF;
        int gB = (colorB >> 8) & 0xFF;
        int bB = colorB & 0xFF;

        int a = (int) (aA + (aB - aA) * t);
        int r = (int) (rA + (rB - rA) * t);
        int g = (int) (gA + (gB - gA) * t);
        int b = (int) (bA + (bB - bA) * t);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
