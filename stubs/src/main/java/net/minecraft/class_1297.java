// Stands in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public final String name;

    public class_1297(String name) {
        this.name = name;
    }
}
