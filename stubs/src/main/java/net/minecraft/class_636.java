// Stands in for Minecraft's ClientPlayerInteractionManager.
package net.minecraft;

public class class_636 {
    public void method_2918(class_1657 player, class_1297 target) {
        System.out.println(player.name + " attacks " + target.name);
    }
}
