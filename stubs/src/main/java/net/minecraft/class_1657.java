// Stands in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(String name) {
        super(name);
    }

    /**
     * The overlay flag is ignored, so every message prints as chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("chat: " + message);
    }
}
