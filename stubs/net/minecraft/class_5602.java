// Stand-in for Minecraft 1.21.1's EntityModelLayers (class_5602): the player's main, inner-armour and outer-armour layers.
package net.minecraft;

public final class class_5602 {
    public static final class_5601 field_27577 = layer("main");
    public static final class_5601 field_27579 = layer("inner_armor");
    public static final class_5601 field_27580 = layer("outer_armor");

    private class_5602() {
    }

    private static class_5601 layer(String name) {
        return new class_5601(class_2960.method_60655("minecraft", "player"), name);
    }
}
