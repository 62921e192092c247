// Stands in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1309(String name) {
        super(name);
    }

    /**
     * Only prints a line, where Minecraft animates the arm swing.
     */
    public void method_6104(class_1268 hand) {
        System.out.println(name + " swings the " + hand);
    }
}
