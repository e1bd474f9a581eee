// Stand-in for Minecraft 1.21.1's Blocks (class_2246): air, stone, water and cake.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false, class_3610.EMPTY);
    public static final class_2248 field_10340 = new class_2248(true, class_3610.EMPTY);
    public static final class_2248 field_10382 = new class_2248(false, class_3610.WATER);
    public static final class_2248 field_10183 = new class_2272();

    private class_2246() {
    }
}
