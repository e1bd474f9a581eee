// Stand-in for Minecraft 1.21.1's VertexConsumerProvider (class_4597): a buffer per render layer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Stand-in for VertexConsumerProvider.Immediate: one BufferBuilder kept per layer, never drawn. */
    class class_4598 implements class_4597 {
        private final Map<class_1921, class_287> buffers = new HashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return buffers.computeIfAbsent(layer, l -> new class_287());
        }
    }
}
