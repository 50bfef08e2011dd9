// Stand-in for the game and Fabric Loader: loads the mod from fabric.mod.json and plays commands read from standard input.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.*;

public final class StandInGame {
    public static void load() throws Exception {
        String json = new String(StandInGame.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Only the first class in the client array is loaded, while Fabric Loader initializes
        // every client entrypoint listed.
        Matcher entry = Pattern.compile("\"entrypoints\"\\s*:\\s*\\{[^}]*\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        entry.find();
        ((ClientModInitializer) Class.forName(entry.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    public static void tick(class_310 client, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
        }
    }

    public static void attack(class_1657 player, class_1937 world) {
        // Every listener is called and its result ignored, whereas Fabric API's invoker stops at
        // the first result other than PASS.
        AttackEntityCallback.EVENT.listeners.forEach(listener -> listener.interact(player, world, class_1268.field_5808, new class_1297(), new class_3966()));
    }

    public static List<String> render() {
        class_332 context = new class_332(320, 240);
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, new class_9779()));
        return context.calls;
    }

    public static void main(String[] args) throws Exception {
        load();
        class_310 client = new class_310();
        class_746 player = new class_746();
        client.field_1724 = player;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            switch (word[0]) {
                case "health" -> player.health = Float.parseFloat(word[1]);
                case "leave" -> client.field_1724 = null;
                case "join" -> client.field_1724 = player;
                case "tick" -> tick(client, Integer.parseInt(word[1]));
                case "attack" -> {
                    player.pitch = Float.parseFloat(word[1]);
                    attack(player, new class_1937(true));
                }
                case "render" -> {
                    render().forEach(System.out::println);
                    System.out.println("--");
                }
                default -> System.out.println("unknown command: " + word[0]);
            }
        }
    }
}
