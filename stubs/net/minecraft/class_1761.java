// Stand-in for Minecraft 1.21.1's ItemGroup (class_1761): a creative tab, known here only by its key.
package net.minecraft;

public class class_1761 {
}
