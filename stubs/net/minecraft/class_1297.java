// Stand-in for Minecraft 1.21.1's Entity (class_1297): plain state, no physics; carries Fabric's attachments.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_5819 random = new class_5819();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y = class_1937.GROUND_Y;
    private double z;
    private boolean onGround = true;
    private boolean sprinting;
    private boolean sneaking;
    private int fireTicks;
    public float field_6017;
    /** Set by the host: standing in water or rain. */
    public boolean wet;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world instanceof class_3218 serverWorld ? serverWorld.method_8503() : null;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Gives the type's name as literal text, where Minecraft gives the custom name if one is set
     * and otherwise the type's translated name.
     */
    public class_2561 method_5477() {
        return class_2561.method_43470(type.name());
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23320() {
        return y + type.height() * 0.85;
    }

    public double method_23323(double heightScale) {
        return y + type.height() * heightScale;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_238 method_5829() {
        double half = type.width() / 2;
        return new class_238(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5637() {
        return wet;
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) (seconds * 20));
    }

    public int method_20802() {
        return fireTicks;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** Nothing rides in the stand-in world. */
    public void method_5848() {
    }

    public class_5819 method_59922() {
        return random;
    }

    // Fabric's AttachmentTarget, which Fabric injects into Entity.

    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
        return attachments.containsKey(type) ? (A) attachments.get(type) : defaultValue;
    }

    /**
     * A null value stays stored here, so hasAttached then gives true, while Fabric's setAttached
     * removes the attachment when given null.
     */
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) attachments.put(type, value);
    }

    public boolean hasAttached(AttachmentType<?> type) {
        return attachments.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <A> A removeAttached(AttachmentType<A> type) {
        return (A) attachments.remove(type);
    }

    /** Fabric's copy of copyOnDeath attachments to the respawned player. */
    void copyAttachmentsOnDeath(class_1297 from) {
        from.attachments.forEach((key, value) -> {
            if (key.copyOnDeath()) {
                attachments.put(key, value);
            }
        });
    }
}
