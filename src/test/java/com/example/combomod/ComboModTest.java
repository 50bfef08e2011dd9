package com.example.combomod;

import static org.junit.Assert.assertEquals;

import example.StandInGame;
import java.util.List;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ComboModTest {
    /**
     * Building the client also makes it the instance that method_1551 returns, so the mod reads
     * this client and its player.
     */
    private static final class_310 client = new class_310();
    private static final class_746 player = new class_746();

    @BeforeClass
    public static void loadMod() throws Exception {
        StandInGame.load();
    }

    @Before
    public void resetCombo() {
        // ComboManager's state is static: end the last test's combo, the player loaded at full health.
        ComboManager.onDamaged();
        client.field_1724 = player;
        player.health = 20f;
    }

    private static void attack(float pitch) {
        player.pitch = pitch;
        StandInGame.attack(player, new class_1937(true));
    }

    @Test
    public void hitsOnTheClientWorldCountAndScoreTheAim() {
        attack(0f);
        attack(35f);
        assertEquals(2, ComboManager.getComboCount());
        assertEquals(0.65f, ComboManager.getQuality(), 1e-6f);

        // An attack on a world that is not the client's is expected to leave the count unchanged.
        StandInGame.attack(player, new class_1937(false));
        assertEquals(2, ComboManager.getComboCount());
    }

    @Test
    public void damageEndsTheComboButJoiningAndHealingDoNot() {
        attack(0f);
        StandInGame.tick(client, 1);
        client.field_1724 = null;
        StandInGame.tick(client, 1);
        client.field_1724 = player;
        // This drop from 20 to 10 comes on the first tick after a tick with no player, and it must
        // not end the combo.
        player.health = 10f;
        StandInGame.tick(client, 1);
        player.health = 15f;
        StandInGame.tick(client, 1);
        assertEquals(1, ComboManager.getComboCount());

        // 14 is below the last health seen, 15, so it counts as damage even though it is above 10.
        player.health = 14f;
        StandInGame.tick(client, 1);
        assertEquals(0, ComboManager.getComboCount());
    }

    @Test
    public void comboOutlivesSixtyTicksAndEndsOnTheNext() {
        attack(0f);
        StandInGame.tick(client, 60);
        assertEquals(1, ComboManager.getComboCount());
        StandInGame.tick(client, 1);
        assertEquals(0, ComboManager.getComboCount());
    }

    @Test
    public void hudDrawsCentredPulsingTextQualityBarAndTimeoutLine() {
        assertEquals(List.of(), StandInGame.render());

        // 17.5 degrees down scores 0.5.
        attack(-17.5f);
        // "Combo x1" is 8 × 6 = 48 pixels, or 57.6 at scale 1.2, and (320 - 57.6) / 2 = 131.2
        // centres it.
        assertEquals(List.of(
                "text \"Combo x1\" at 131.2,140.0 scale 1.20 color FF8E8848",
                "fill 134,152 to 187,156 color 88000000",
                "fill 134,152 to 160,156 color FF8E8848",
                "fill 134,148 to 187,149 color AAFFFFFF"), StandInGame.render());

        StandInGame.tick(client, 15);
        // 45 of 60 ticks remain, and 45/60 of the 53-pixel line is 39.75, which truncates to an
        // end at 173.
        assertEquals("fill 134,148 to 173,149 color AAFFFFFF", StandInGame.render().get(3));
    }
}
