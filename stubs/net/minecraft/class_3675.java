// Stand-in for Minecraft 1.21.1's InputUtil (class_3675): keys by code.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    /** Stand-in for InputUtil.Key. */
    public record class_306(int code) {
    }
}
