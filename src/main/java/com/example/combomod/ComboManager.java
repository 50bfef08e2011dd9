/*
 * Keeps the combo state in static fields that the client tick, the attack callback and the HUD all
 * share. onAttack scores each hit by pitch, blends that score into a smoothed average and stamps
 * it with the current tick. tick advances that counter, so hits made between two ticks share one
 * stamp, and it resets the combo when health drops or a hit grows too old.
 */
package com.example.combomod;

import net.minecraft.class_310;
import net.minecraft.class_746;

public final class ComboManager {
    private ComboManager() {}

    /**
     * The check is strict, so a combo survives 60 ticks without a hit and resets on the 61st.
     */
    private static final int COMBO_TIMEOUT_TICKS = 60;
    /**
     * Pitch 0 scores 1, pitch ±17.5 scores 0.5, and ±35 or beyond scores 0.
     */
    private static final double MAX_PITCH_DEG = 35.0;
    /**
     * Each hit moves the average 35% of the way to its score, so an average of 1.0 and a hit
     * scoring 0.5 give 0.825.
     */
    private static final double QUALITY_SMOOTHING = 0.35;

    private static int comboCount = 0;
    private static long lastHitTick = 0L;
    private static long currentTick = 0L;
    /**
     * -1 means no baseline, so the first tick with a player only records health.
     */
    private static float lastHealth = -1f;

    private static double avgQuality = 1.0;
    private static double lastHitQuality = 1.0;

    /**
     * A start far in the past keeps the HUD's hit enlargement off until the first hit.
     */
    private static long lastHitAnimTick = -1000;

    public static void onAttack(float pitch) {
        double instantQuality = 1.0 - Math.abs(pitch) / MAX_PITCH_DEG;
        instantQuality = Math.max(0.0, Math.min(1.0, instantQuality));

        if (comboCount == 0) {
            // The first hit replaces the reset value 1.0 instead of blending with it.
            avgQuality = instantQuality;
        } else {
            avgQuality = avgQuality * (1.0 - QUALITY_SMOOTHING) + instantQuality * QUALITY_SMOOTHING;
        }

        lastHitQuality = instantQuality;
        comboCount += 1;
        lastHitTick = currentTick;
        lastHitAnimTick = currentTick;
    }

    public static void onDamaged() {
        resetCombo();
    }

    private static void resetCombo() {
        comboCount = 0;
        avgQuality = 1.0;
        lastHitQuality = 1.0;
    }

    public static void tick(class_310 client) {
        currentTick += 1;
        class_746 player = client.field_1724;
        if (player == null) {
            lastHealth = -1f;
            return;
        }

        float health = player.method_6032();
        // The 0.001 margin ignores tiny float drops, and a rise in health never resets the combo.
        if (lastHealth >= 0f && health < lastHealth - 0.001f) {
            onDamaged();
        }
        lastHealth = health;

        if (comboCount > 0 && currentTick - lastHitTick > COMBO_TIMEOUT_TICKS) {
            resetCombo();
        }
    }

    public static int getComboCount() {
        return comboCount;
    }

    public static float getQuality() {
        return (float) avgQuality;
    }

    public static float getLastHitQuality() {
        return (float) lastHitQuality;
    }

    public static long ticksSinceLastHit() {
        return currentTick - lastHitTick;
    }

    public static long ticksSinceHitAnim() {
        return currentTick - lastHitAnimTick;
    }

    public static long getComboTimeoutTicks() {
        return COMBO_TIMEOUT_TICKS;
    }
}
