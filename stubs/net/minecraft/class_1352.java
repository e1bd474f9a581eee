// Stand-in for Minecraft 1.21.1's Goal (class_1352): a mob's goal; the stand-in runs no AI.
package net.minecraft;

public abstract class class_1352 {
}
