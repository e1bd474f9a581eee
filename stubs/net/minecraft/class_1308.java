// Stand-in for Minecraft 1.21.1's MobEntity (class_1308): goal selectors filled at construction, equipment drop chances.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    /** Drop chance per equipment slot. */
    public final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.field_9236) {
            method_5959();
        }
    }

    protected void method_5959() {
    }

    public void method_5946(class_1304 slot, float chance) {
        dropChances.put(slot, chance);
    }
}
