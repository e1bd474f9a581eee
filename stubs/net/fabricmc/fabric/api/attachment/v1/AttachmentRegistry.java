// Stand-in for Fabric API's AttachmentRegistry: builds attachment types; nothing is saved, so the codec is only kept.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class AttachmentRegistry {
    private AttachmentRegistry() {
    }

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    /** Stand-in for AttachmentRegistry.Builder. */
    public static final class Builder<A> {
        private Supplier<A> initializer;
        private boolean copyOnDeath;

        /**
         * The codec is dropped, not kept.
         */
        public Builder<A> persistent(Codec<A> codec) {
            return this;
        }

        public Builder<A> copyOnDeath() {
            copyOnDeath = true;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        /**
         * Nothing is registered, whereas Fabric records the type under its id.
         */
        public AttachmentType<A> buildAndRegister(class_2960 id) {
            return new AttachmentType<>(id, initializer, copyOnDeath);
        }
    }
}
