// Stands in for Minecraft's HitResult; a plain one is a block.
package net.minecraft;

public class class_239 {
}
