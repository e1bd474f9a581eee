// Stand-in for Minecraft 1.21.1's Items (class_1802): the vanilla items the mod names, as plain items.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8399 = item();
    public static final class_1792 field_8371 = item();
    public static final class_1792 field_8469 = item();
    public static final class_1792 field_8745 = item();
    public static final class_1792 field_8743 = item();
    public static final class_1792 field_8577 = item();
    public static final class_1792 field_8570 = item();
    public static final class_1792 field_8370 = item();

    private class_1802() {
    }

    private static class_1792 item() {
        return new class_1792(new class_1792.class_1793());
    }
}
