package com.example.autoclicker;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

/**
 * Key bindings for autoclicker controls.
 *
 * <p>Two keybinds are registered:
 * <ul>
 *   <li><b>Toggle AutoClicker</b> (numpad Enter) — starts or stops the autoclicker</li>
 *   <li><b>Cycle CPS</b> (numpad minus) — cycles through CPS presets: 100 → 50 → 25 → 20 → 15 → 10 → 5 → 1</li>
 * </ul>
 */
public class KeyBindings {

    /** Keybind to toggle autoclicker on/off. Default: numpad Enter */
    public static class_304 toggleKey;

    /** Keybind to cycle through CPS presets. Default: numpad minus */
    public static class_304 cycleKey;

    /**
     * Register keybinds in the Minecraft controls menu.
     * They will appear under "Autoclicker" category.
     */
    public static void register() {
        // Both fields stay null until this runs, and handleInput uses them unchecked. The first
        // argument is the translation key, the last the controls-menu category.
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.autoclicker.toggle",
                class_3675.class_307.field_1668,
                335, // numpad Enter
                "Autoclicker"
        ));

        cycleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.autoclicker.cycle",
                class_3675.class_307.field_1668,
                333, // numpad minus
                "Autoclicker"
        ));
    }

    /**
     * Check pressed keys and act accordingly.
     * Called every client tick.
     *
     * @param client The Minecraft client instance
     */
    public static void handleInput(class_310 client) {
        // Toggle autoclicker on/off
        while (toggleKey.method_1436()) {
            // Looping, rather than checking once, applies every press reported in this tick; two
            // toggles in one tick end in the starting state and send two chat messages.
            AutoClicker.getInstance().toggle();
        }

        // Cycle through CPS presets: 100 → 50 → 25 → 20 → 15 → 10 → 5 → 1 → 100 ...
        while (cycleKey.method_1436()) {
            // Each press advances one preset and sends its own status message.
            AutoClicker.getInstance().cycleCPS();
        }
    }
}
