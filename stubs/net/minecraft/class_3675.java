// Stand-in for Minecraft 1.21.1's InputUtil (class_3675): keys by code.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    public static class_306 method_15985(int keyCode, int scanCode) {
        return new class_306(keyCode);
    }

    /** Stand-in for InputUtil.Key. */
    public record class_306(int code) {
    }
}
