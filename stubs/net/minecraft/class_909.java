// Stand-in for Minecraft 1.21.1's BipedEntityRenderer (class_909).
package net.minecraft;

public class class_909<T extends class_1308, M extends class_572<T>> extends class_922<T, M> {
    public class_909(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png");
    }
}
