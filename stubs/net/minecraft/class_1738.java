// Stand-in for Minecraft 1.21.1's ArmorItem (class_1738): a material and the armour piece it makes.
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_6880<class_1741> material;
    private final class_8051 type;

    public class_1738(class_6880<class_1741> material, class_8051 type, class_1793 settings) {
        super(settings);
        this.material = material;
        this.type = type;
    }

    public class_1304 method_7685() {
        return type.method_48399();
    }

    public int method_7687() {
        return material.comp_349().comp_2298().getOrDefault(type, 0);
    }

    /** Stand-in for ArmorItem.Type: its slot and base durability. */
    public enum class_8051 {
        field_41934(class_1304.field_6169, 11),
        field_41935(class_1304.field_6174, 16),
        field_41936(class_1304.field_6172, 15),
        field_41937(class_1304.field_6166, 13),
        /**
         * Gives the same slot as the chest piece; in Minecraft this body type has its own body
         * slot.
         */
        field_48838(class_1304.field_6174, 16);

        private final class_1304 slot;
        private final int baseMaxDamage;

        class_8051(class_1304 slot, int baseMaxDamage) {
            this.slot = slot;
            this.baseMaxDamage = baseMaxDamage;
        }

        public class_1304 method_48399() {
            return slot;
        }

        public int method_56690(int multiplier) {
            return baseMaxDamage * multiplier;
        }
    }
}
