// Stands in for Minecraft's DrawContext.
package net.minecraft;

public class class_332 {
    /**
     * Ignores font and shadow and returns x unchanged, whereas Minecraft returns where the drawn
     * text ends.
     */
    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        System.out.printf("hud (%d,%d) %06X %s%n", x, y, color, text);
        return x;
    }
}
