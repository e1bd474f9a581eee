// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309): health, attributes, status effects, equipment and item use, kept plainly.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private class_1268 activeHand;
    private float health;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        if (defaults != null) {
            defaults.values().forEach((attribute, base) -> {
                class_1324 instance = new class_1324(attribute);
                instance.method_6192(base);
                attributes.put(attribute, instance);
            });
        }
        health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.7)
                .method_26868(class_5134.field_47760, 1.0);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public float method_6063() {
        class_1324 maxHealth = attributes.get(class_5134.field_23716);
        return maxHealth == null ? 20.0f : (float) maxHealth.method_6194();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0f, Math.min(health, method_6063()));
    }

    /** Takes the damage while alive; the amount comes off health. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Armor, effects and the hurt cooldown of Minecraft's LivingEntity.damage are not applied
        // in this stub, so each call takes the full amount off health.
        if (health <= 0) {
            return false;
        }
        method_6033(health - amount);
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        // A new effect replaces the old one outright, where Minecraft merges it with a stronger or
        // longer effect already active.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public boolean method_24518(class_1792 item) {
        return method_6047().method_31574(item) || method_6118(class_1304.field_6171).method_31574(item);
    }

    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
    }

    public boolean method_6115() {
        return activeHand != null;
    }

    /** The host's step once the use time has run: the item finishes and its result goes to the hand. */
    public void method_6040() {
        if (activeHand != null) {
            class_1799 stack = method_5998(activeHand);
            method_6122(activeHand, stack.method_7909().method_7861(stack, method_37908(), this));
            activeHand = null;
        }
    }
}
