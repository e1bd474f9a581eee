// Stand-in for Minecraft 1.21.1's FoodComponent (class_4174): nutrition, saturation, always edible (never, for the food here).
package net.minecraft;

public record class_4174(int comp_2491, float comp_2492, boolean comp_2493) {
    /** Stand-in for FoodComponent.Builder; saturation is nutrition times the modifier times two. */
    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public class_4175 method_19237(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public class_4174 method_19242() {
            return new class_4174(nutrition, nutrition * saturationModifier * 2.0f, false);
        }
    }
}
