// Stand-in for Minecraft 1.21.1's SoundEvents (class_3417): the sounds the mod plays, named by their intermediary fields.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_14581 = class_6880.method_40223(sound("field_14581"));
    public static final class_3414 field_14610 = sound("field_14610");
    public static final class_3414 field_14905 = sound("field_14905");
    public static final class_3414 field_15117 = sound("field_15117");
    public static final class_3414 field_20613 = sound("field_20613");

    private class_3417() {
    }

    private static class_3414 sound(String name) {
        return new class_3414(class_2960.method_60655("minecraft", name));
    }
}
