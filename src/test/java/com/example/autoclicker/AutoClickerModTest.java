/*
 * Runs the auto-clicker end to end: load starts its client entrypoint once, then each test feeds a
 * command script to Main.play and compares the captured standard output of chat, attack, swing and
 * HUD lines. The client singleton and the key list are shared by all tests, so each test starts by
 * calling AutoClicker.init and resetting the client's player and hit result.
 */
package com.example.autoclicker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the mod once, as the launcher does, and plays the game through the
 * launcher, reading what the mod does from the stand-ins' output.
 */
class AutoClickerModTest {

    /**
     * Filled only once, since each load adds the two keys to class_304.ALL again, and a duplicate
     * binding would also receive every press.
     */
    private static String controls;

    @BeforeAll
    static void load() throws Exception {
        controls = capture(() -> {
            Main.load();
            return null;
        });
    }

    @BeforeEach
    void reset() {
        AutoClicker.init();
        // One test nulls the player and scripts replace the hit result, so both are put back here
        // before every test.
        class_310.method_1551().field_1724 = new class_746();
        class_310.method_1551().field_1765 = new class_239();
    }

    private static String capture(Callable<?> game) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // UTF-8 on both ends keeps the em dash in chat lines intact.
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            game.call();
        } finally {
            System.setOut(out);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static String play(String script) throws Exception {
        return capture(() -> {
            Main.play(new BufferedReader(new StringReader(script)));
            return null;
        });
    }

    @Test
    void registersBothControls() {
        assertEquals("Autoclicker: Toggle AutoClicker 335\nAutoclicker: Cycle CPS 333\n", controls);
    }

    @Test
    void toggleKeyTurnsItOnAndOff() throws Exception {
        assertTrue(play("press 335\npress 335\nticks 1\n").startsWith(
                "chat: [AutoClicker] Enabled — 20 CPS\nchat: [AutoClicker] Disabled — 20 CPS\n"));
    }

    @Test
    void cycleKeyStepsThroughEveryPresetAndWraps() throws Exception {
        StringBuilder expected = new StringBuilder();
        // From the starting 20, each press of key 333 steps to the next preset, and the eighth
        // press wraps back to 20.
        for (int cps : new int[] {15, 10, 5, 1, 100, 50, 25, 20}) {
            expected.append("chat: [AutoClicker] Disabled — ").append(cps).append(" CPS\n");
        }
        assertTrue(play("press 333\n".repeat(8) + "ticks 1\n").startsWith(expected.toString()));
    }

    @Test
    void attacksTheEntityUnderTheCrosshairWhileOn() throws Exception {
        assertTrue(play("look zombie\npress 335\nticks 1\n").contains(
                "player attacks zombie\nplayer swings the main hand\n"));
    }

    @Test
    void hudShowsStateAndCps() throws Exception {
        // The HUD is drawn once after each ticks command: red OFF before the toggle, green ON
        // after it, and CPS 10 pixels lower.
        assertEquals("hud (2,2) FF0000 AutoClicker: OFF\nhud (2,12) FFFFFF CPS: 20\n"
                + "chat: [AutoClicker] Enabled — 20 CPS\n"
                + "hud (2,2) 00FF00 AutoClicker: ON\nhud (2,12) FFFFFF CPS: 20\n",
                play("ticks 1\npress 335\nticks 1\n"));
    }

    @Test
    void doesNothingWhenOffAtABlockOrWithoutAPlayer() throws Exception {
        assertFalse(play("look zombie\nticks 2\nlook\npress 335\nticks 2\n").contains("attacks"));
        AutoClicker.init();
        class_310.method_1551().field_1724 = null;
        // With no player, even the toggle press gives no chat message.
        String out = play("look zombie\npress 335\nticks 2\n");
        assertFalse(out.contains("chat") || out.contains("attacks"), out);
    }

    @Test
    void clicksLessOftenAtLowerCps() throws Exception {
        int at20 = play("look zombie\npress 335\nticks 8\n").split("attacks").length;
        // Mod state and the zombie target carry over between these play calls: three presses take
        // 20 to 5, then two more take 5 to 1 to 100. Splitting on attacks gives one more piece
        // than there are attacks.
        int at5 = play("press 333\n".repeat(3) + "ticks 8\n").split("attacks").length;
        int at100 = play("press 333\npress 333\nticks 8\n").split("attacks").length;
        assertTrue(at5 < at20 && at20 < at100, at5 + ", " + at20 + ", " + at100);
    }
}
