// Stand-in for Minecraft 1.21.1's BlockState (class_2680): the state of one block, with no properties.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26212(class_1937 world, class_2338 pos) {
        return block.isSolid();
    }

    public class_3610 method_26227() {
        return block.fluid();
    }
}
