// Stand-in for Minecraft 1.21.1's CakeBlock (class_2272): not solid, no fluid.
package net.minecraft;

public class class_2272 extends class_2248 {
    public class_2272() {
        super(false, class_3610.EMPTY);
    }
}
