package com.example.autoclicker;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_636;

/**
 * Core auto-clicker logic.
 *
 * <p>Runs on the client tick. While enabled, it will simulate an attack
 * (left-click) on whatever entity the player is currently targeting, at the
 * configured CPS (clicks per second).
 *
 * <p>CPS presets: 100 → 50 → 25 → 20 → 15 → 10 → 5 → 1 (cycles on each bind press)
 */
public class AutoClicker {

    /** Available CPS options to cycle through, from fastest to slowest. */
    private static final int[] CPS_OPTIONS = {100, 50, 25, 20, 15, 10, 5, 1};

    /** Singleton instance. */
    private static AutoClicker instance;

    /** Whether the autoclicker is currently active. */
    private boolean enabled = false;

    /** Index into CPS_OPTIONS array — defaults to index 3 (20 CPS). */
    private int cpsIndex = 3;

    /** Time (ms) at which the next click may fire. */
    private long nextClickTime = 0;

    /** Initialize the singleton. */
    public static void init() {
        // Must run before anything calls getInstance(); until then getInstance() returns null, and
        // the tick and HUD callbacks use it without a null check.
        instance = new AutoClicker();
    }

    /** Get the singleton instance. */
    public static AutoClicker getInstance() {
        return instance;
    }

    /** @return true if the autoclicker is currently running. */
    public boolean isEnabled() {
        return enabled;
    }

    /** @return current CPS value based on selected index. */
    public int getCurrentCPS() {
        // cpsIndex stays within 0..7 because cycleCPS wraps it by modulo, so this lookup never
        // goes out of bounds.
        return CPS_OPTIONS[cpsIndex];
    }

    /**
     * Toggle the autoclicker on/off.
     * Also sends a chat message with the new status.
     */
    public void toggle() {
        enabled = !enabled;
        // Reset timer so the first click fires on the next tick
        nextClickTime = System.currentTimeMillis();
        notifyStatus();
    }

    /**
     * Cycle to the next CPS preset in the list.
     * Wraps around to the first (fastest) after reaching the last (slowest).
     */
    public void cycleCPS() {
        // Example: index 7 (1 CPS) becomes (7 + 1) % 8 = 0 (100 CPS).
        cpsIndex = (cpsIndex + 1) % CPS_OPTIONS.length;
        notifyStatus();
    }

    /**
     * Sends a brief chat message showing current state (Enabled/Disabled and CPS).
     */
    private void notifyStatus() {
        class_310 client = class_310.method_1551();
        // With no player there is nowhere to show the message, but the state has already changed.
        if (client.field_1724 == null) return;

        String status = enabled ? "Enabled" : "Disabled";
        String message = String.format("[AutoClicker] %s — %d CPS", status, getCurrentCPS());
        client.field_1724.method_7353(class_2561.method_43470(message), false);
    }

    /**
     * Called every client tick. If the autoclicker is enabled, simulates a
     * left-click attack for each interval that has passed.
     *
     * @param client The Minecraft client instance
     */
    public void tick(class_310 client) {
        if (!enabled || client.field_1724 == null) return;

        long now = System.currentTimeMillis();
        // Integer division: 100 CPS gives 10 ms, 15 CPS gives 66 ms (about 15.2 real CPS), and 1
        // CPS gives 1000 ms.
        long interval = 1000 / getCurrentCPS(); // ms between clicks

        // A tick is 50 ms: fire every click due since the last tick, but none older
        while (now >= nextClickTime) {
            performAttack(client);
            // Clamping to now - 50 caps catch-up after a stall. At 10 ms with nextClickTime 200 ms
            // behind, this fires 6 clicks, not 21. nextClickTime always rises, so the loop ends.
            nextClickTime = Math.max(nextClickTime, now - 50) + interval;
        }
    }

    /**
     * Simulate a left-click attack on the entity under the crosshair, if any.
     *
     * @param client The Minecraft client instance
     */
    private void performAttack(class_310 client) {
        class_636 interactionManager = client.field_1761;
        // The click is dropped here, but tick() still advances nextClickTime, so skipped clicks
        // are never replayed.
        if (interactionManager == null) return;

        class_239 target = client.field_1765;

        // If targeting an entity, attack it directly; other targets are ignored
        if (target instanceof class_3966 entityHit) {
            class_1297 entity = entityHit.method_17782();
            if (entity != null && client.field_1724 != null) {
                // Only entity hits trigger the attack and the main-hand swing; a block or empty
                // target does nothing at all.
                interactionManager.method_2918(client.field_1724, entity);
                client.field_1724.method_6104(class_1268.field_5808);
            }
        }
    }
}
