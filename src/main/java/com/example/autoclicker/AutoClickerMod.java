package com.example.autoclicker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Main entry point for the AutoClicker mod.
 *
 * <p>Using Fabric API, this mod runs on every client tick and checks whether
 * the autoclicker is active. If it is, it simulates left-click attacks at
 * the configured rate (clicks per second / CPS).
 *
 * <p>Keybinds (configured in Options → Controls → Autoclicker):
 * <ul>
 *   <li>Numpad Enter — Toggle the autoclicker on/off</li>
 *   <li>Numpad minus — Cycle through CPS presets (100 → 50 → 25 → 20 → 15 → 10 → 5 → 1)</li>
 * </ul>
 */
public class AutoClickerMod implements ClientModInitializer {

    /**
     * AutoClicker.init() and KeyBindings.register() must come before the callbacks are registered,
     * because onTick and onHudRender dereference both without null checks. onTick handles keys
     * first, so a toggle takes effect in that same tick.
     */
    @Override
    public void onInitializeClient() {
        // Initialize the autoclicker instance
        AutoClicker.init();

        // Register key bindings
        KeyBindings.register();

        // Register the tick handler — runs at the end of every client tick
        ClientTickEvents.END_CLIENT_TICK.register(this::onTick);

        // Register the overlay renderer — draws CPS + toggle state on screen
        HudRenderCallback.EVENT.register((context, tickCounter) -> onHudRender(context, tickCounter));
    }

    /**
     * Called at the end of every client tick.
     *
     * @param client The Minecraft client instance
     */
    private void onTick(class_310 client) {
        // Check keybinds
        KeyBindings.handleInput(client);

        // Run the autoclicker logic
        AutoClicker.getInstance().tick(client);
    }

    /**
     * Renders an overlay showing the mod name, ON/OFF state, and current CPS.
     * Displayed in the top-left corner of the screen.
     *
     * @param context      The draw context
     * @param tickCounter  Tick counter for interpolation
     */
    private void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        AutoClicker ac = AutoClicker.getInstance();
        // The overlay is drawn on every HUD pass, whether the clicker is on or off.
        class_327 font = client.field_1772;

        // The state is read once so the colour and the ON/OFF text always agree.
        boolean enabled = ac.isEnabled();
        int stateColor = enabled ? 0x00FF00 : 0xFF0000; // green for ON, red for OFF

        String stateText = "AutoClicker: " + (enabled ? "ON" : "OFF");
        // The second line is drawn at y = 12, ten pixels below the first line at y = 2.
        String cpsText = "CPS: " + ac.getCurrentCPS();

        // Draw mod state (first line)
        context.method_51439(font,
                class_2561.method_43470(stateText),
                2, 2, stateColor, true);

        // Draw CPS info below
        context.method_51439(font,
                class_2561.method_43470(cpsText),
                2, 12, 0xFFFFFF, true);
    }
}
