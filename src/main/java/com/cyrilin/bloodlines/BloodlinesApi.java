/*
 * Static hooks that other code may assign, read through getters that turn an unset provider into
 * no cap or no offset.
 */
package com.cyrilin.bloodlines;

import java.util.function.Function;
import java.util.function.ToIntFunction;

import net.minecraft.class_1297;

/**
 * Hooks other mods can assign to adjust werewolves. Both providers are null by
 * default and are safe to leave unset.
 */
public final class BloodlinesApi {
    private BloodlinesApi() {
    }

    /** Caps the werewolf tier for an entity; unset means no cap. */
    public static volatile ToIntFunction<class_1297> werewolfMaxTier = null;

    /** Supplies a werewolf tail offset for an entity; unset means none. */
    public static volatile Function<class_1297, float[]> werewolfTailOffset = null;

    /** {@link Integer#MAX_VALUE} when no provider is set. */
    public static int getWerewolfMaxTier(class_1297 entity) {
        // Copying the volatile field into a local means the null check and the call use the same
        // provider even if it is reassigned in between.
        ToIntFunction<class_1297> provider = werewolfMaxTier;
        return provider == null ? Integer.MAX_VALUE : provider.applyAsInt(entity);
    }

    /** Null when no provider is set. */
    public static float[] getWerewolfTailOffset(class_1297 entity) {
        // Same single read; callers must handle a null result, whether from no provider or from
        // the provider itself.
        Function<class_1297, float[]> provider = werewolfTailOffset;
        return provider == null ? null : provider.apply(entity);
    }
}
