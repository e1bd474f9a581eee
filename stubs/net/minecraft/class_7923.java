// Stand-in for Minecraft 1.21.1's Registries (class_7923): the registries the mod registers into, empty at start.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_2370<>();
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>();
    public static final class_2378<class_1865<?>> field_41189 = new class_2370<>();
    public static final class_2378<class_1741> field_48976 = new class_2370<>();
    public static final class_2378<class_9331<?>> field_49658 = new class_2370<>();

    private class_7923() {
    }
}
