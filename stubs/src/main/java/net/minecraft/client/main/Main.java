// Stands in for starting Minecraft with Fabric Loader: loads the mod, then plays the game from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;
import net.minecraft.class_9779;

public class Main {
    public static void main(String[] args) throws Exception {
        load();
        play(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** The loader's part: starts each client entrypoint, then lists the controls. */
    public static void load() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        // Only client entrypoints are started, while Fabric Loader also runs main entrypoints
        // before them.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Object initializer = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
            ((ClientModInitializer) initializer).onInitializeClient();
        }
        JsonObject lang = read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        for (class_304 key : class_304.ALL) {
            System.out.println(key.category + ": " + lang.get(key.name).getAsString() + " " + key.code);
        }
    }

    /** The game's part: one command a line, until the input ends. */
    public static void play(BufferedReader in) throws Exception {
        class_310 client = class_310.method_1551();
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split(" +", 2);
            switch (words[0]) {
                case "press" -> class_304.press(Integer.parseInt(words[1]));
                case "look" -> client.field_1765 = words.length > 1 ? new class_3966(new class_1297(words[1])) : new class_239();
                case "ticks" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        Thread.sleep(50);
                        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
                    }
                    class_332 context = new class_332();
                    // The HUD is drawn once per ticks command, after all its ticks, whereas
                    // Minecraft draws it every frame.
                    HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, new class_9779() { }));
                }
                default -> System.out.println(line + ": no command");
            }
        }
    }

    private static JsonObject read(String resource) throws Exception {
        try (var reader = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
