// Stand-in for Minecraft 1.21.1's Item (class_1792): settings, default components, and the base use, finish and hit rules for food.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final class_2960 field_8006 = class_2960.method_60655("minecraft", "base_attack_damage");
    public static final class_2960 field_8001 = class_2960.method_60655("minecraft", "base_attack_speed");

    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** The components every new stack of this item starts with. */
    Map<class_9331<?>, Object> defaultComponents() {
        return new HashMap<>(settings.components);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food == null) {
            return class_1271.method_22430(stack);
        }
        if (!user.method_7332(food.comp_2493())) {
            return class_1271.method_22431(stack);
        }
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    public class_1839 method_7853(class_1799 stack) {
        return stack.method_57826(class_9334.field_50075) ? class_1839.field_8950 : class_1839.field_8952;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return stack.method_57826(class_9334.field_50075) ? 32 : 0;
    }

    /** Food is eaten into the hunger manager and one is taken from the stack unless creative. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food != null && user instanceof class_1657 player) {
            player.method_7344().method_7579(food);
            if (!player.method_7337()) {
                stack.method_7934(1);
            }
        }
        return stack;
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    /** Stand-in for Item.Settings: food becomes a default component; nothing reads the rest here. */
    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new HashMap<>();

        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            components.put(class_9334.field_50075, food);
            return this;
        }

        public class_1793 method_57348(class_9285 attributeModifiers) {
            return this;
        }
    }
}
