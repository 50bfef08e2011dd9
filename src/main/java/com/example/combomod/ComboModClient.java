package com.example.combomod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_310;

public class ComboModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // This runs after each client tick, so currentTick keeps counting even when no player is
        // loaded.
        ClientTickEvents.END_CLIENT_TICK.register(ComboManager::tick);
        HudRenderCallback.EVENT.register((context, tickCounter) -> ComboHud.render(context, class_310.method_1551()));
        // In single player the event fires again on the integrated server, so only the client's call counts the hit.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.method_8608()) {
                ComboManager.onAttack(player.method_36455());
            }
            return class_1269.field_5811;
        });
    }
}
