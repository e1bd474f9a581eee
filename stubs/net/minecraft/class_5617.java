// Stand-in for Minecraft 1.21.1's EntityRendererFactory (class_5617): makes a renderer from the context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /** Stand-in for EntityRendererFactory.Context: model parts and the model manager. */
    class class_5618 {
        private final class_1092 modelManager = new class_1092();

        public class_630 method_32167(class_5601 layer) {
            return new class_630();
        }

        public class_1092 method_48481() {
            return modelManager;
        }
    }
}
