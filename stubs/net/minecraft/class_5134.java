// Stand-in for Minecraft 1.21.1's EntityAttributes (class_5134): the attributes the mod reads and sets.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = attribute("max_health");
    public static final class_6880<class_1320> field_23717 = attribute("follow_range");
    public static final class_6880<class_1320> field_23719 = attribute("movement_speed");
    public static final class_6880<class_1320> field_23721 = attribute("attack_damage");
    public static final class_6880<class_1320> field_23723 = attribute("attack_speed");
    public static final class_6880<class_1320> field_47760 = attribute("scale");

    private class_5134() {
    }

    private static class_6880<class_1320> attribute(String name) {
        // These are direct entries, whereas Minecraft's attributes are references held by its
        // attribute registry.
        return class_6880.method_40223(new class_1320("attribute.name.generic." + name));
    }
}
