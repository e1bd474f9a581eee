// Stand-in for Minecraft 1.21.1's PillagerEntity (class_1604): a hostile mob with a charging flag.
package net.minecraft;

public class class_1604 extends class_1588 {
    private boolean charging;

    public class_1604(class_1299<? extends class_1604> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_7108() {
        return charging;
    }

    public void method_7110(boolean charging) {
        this.charging = charging;
    }
}
