// Stand-in for Minecraft 1.21.1's StatusEffects (class_1294): the effects the mod applies.
package net.minecraft;

/**
 * Only eight effects exist here, built on the spot, unlike Minecraft's registry of effects.
 */
public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = effect("speed");
    public static final class_6880<class_1291> field_5906 = effect("slow_falling");
    public static final class_6880<class_1291> field_5907 = effect("resistance");
    public static final class_6880<class_1291> field_5910 = effect("strength");
    public static final class_6880<class_1291> field_5913 = effect("jump_boost");
    public static final class_6880<class_1291> field_5914 = effect("field_5914");
    public static final class_6880<class_1291> field_5916 = effect("nausea");
    public static final class_6880<class_1291> field_5925 = effect("night_vision");

    private class_1294() {
    }

    private static class_6880<class_1291> effect(String name) {
        return class_6880.method_40223(new class_1291(name));
    }
}
