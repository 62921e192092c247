// Stands in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /**
     * Starts with a player, unlike Minecraft, where this stays null until a world is joined.
     */
    public class_746 field_1724 = new class_746();
    public class_636 field_1761 = new class_636();
    public class_239 field_1765 = new class_239();
    public class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
