// Stands in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The game's key bindings, as the controls list them. */
    public static final List<class_304> ALL = new ArrayList<>();

    public final String name;
    public final int code;
    public final String category;
    private int presses;

    /**
     * The input type is ignored; Minecraft's KeyBinding keeps it.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.name = translationKey;
        this.code = code;
        this.category = category;
    }

    /** A press of the key with this GLFW code. */
    public static void press(int code) {
        for (class_304 key : ALL) {
            if (key.code == code) key.presses++;
        }
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
