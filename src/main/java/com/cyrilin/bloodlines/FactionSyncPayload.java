/*
 * Carries one player's faction, fur and bat flag from server to client as five plain values. The
 * UUID is split into its two 64-bit halves and bat form is sent as 0 or 1; of builds this layout
 * and uuid reverses it.
 */
package com.cyrilin.bloodlines;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server->client broadcast of one player's faction, fur and bat form. */
public record FactionSyncPayload(long uuidMost, long uuidLeast, int factionId, int furId, int batForm)
        implements class_8710 {

    public static final class_8710.class_9154<FactionSyncPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("bloodlines", "faction_sync"));

    /**
     * The codec writes the fields in this order and passes them to the record constructor in the
     * same order, so the pairs must follow the order of the record components.
     */
    public static final class_9139<class_9129, FactionSyncPayload> CODEC = class_9139.method_56906(
            class_9135.field_48551, FactionSyncPayload::uuidMost,
            class_9135.field_48551, FactionSyncPayload::uuidLeast,
            class_9135.field_48550, FactionSyncPayload::factionId,
            class_9135.field_48550, FactionSyncPayload::furId,
            class_9135.field_48550, FactionSyncPayload::batForm,
            FactionSyncPayload::new);

    public static FactionSyncPayload of(UUID uuid, int factionId, int furId, boolean bat) {
        // Splitting the UUID into two longs lets the codec use plain number encoders; true becomes
        // 1 and false becomes 0.
        return new FactionSyncPayload(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits(),
                factionId, furId, bat ? 1 : 0);
    }

    public UUID uuid() {
        return new UUID(uuidMost, uuidLeast);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Returns the id registered in FactionManager.init, which ties this packet to its codec.
        return ID;
    }
}
