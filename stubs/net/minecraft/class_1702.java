// Stand-in for Minecraft 1.21.1's HungerManager (class_1702): food level and saturation.
package net.minecraft;

/**
 * Food never drains in this stub, which has no exhaustion or per-tick update, unlike Minecraft's.
 */
public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;

    public void method_7585(int nutrition, float saturation) {
        foodLevel = Math.max(0, Math.min(nutrition + foodLevel, 20));
        saturationLevel = Math.max(0.0f, Math.min(saturation + saturationLevel, foodLevel));
    }

    public void method_7579(class_4174 food) {
        method_7585(food.comp_2491(), food.comp_2492());
    }

    public boolean method_7587() {
        return foodLevel < 20;
    }

    public int method_7586() {
        return foodLevel;
    }

    public void method_7580(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
