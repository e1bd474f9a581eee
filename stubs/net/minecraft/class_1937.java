// Stand-in for Minecraft 1.21.1's World (class_1937): a flat world with time, placed blocks, entities, and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    /** The first block of air above the flat ground: stone below, air from here up. */
    public static final int GROUND_Y = 64;

    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    /** The dimension, set by the host. */
    public class_2874 dimension = class_2874.OVERWORLD;
    /** The difficulty, set by the host. */
    public class_1267 difficulty = class_1267.field_5802;
    /** Every entity in the world, players included. */
    public final List<class_1297> entities = new ArrayList<>();
    /** Every sound played, for the host to read. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected long time;
    protected long timeOfDay;

    /** A sound played at a position. */
    public record PlayedSound(class_3414 sound, class_3419 category, double x, double y, double z, float volume,
            float pitch) {
    }

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public class_2874 method_8597() {
        return dimension;
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    public class_8109 method_48963() {
        return new class_8109();
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 placed = blocks.get(pos);
        if (placed != null) {
            return placed;
        }
        return (pos.y() < GROUND_Y ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    /** Open sky: above the ground with no block placed higher up in the column. */
    public boolean method_8311(class_2338 pos) {
        return pos.y() >= GROUND_Y && method_8624(class_2902.class_2903.field_13203, pos.x(), pos.z()) <= pos.y();
    }

    /** One above the highest block of the column that isn't air. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int top = GROUND_Y;
        for (Map.Entry<class_2338, class_2680> entry : blocks.entrySet()) {
            class_2338 pos = entry.getKey();
            if (pos.x() == x && pos.z() == z && entry.getValue().method_26204() != class_2246.field_10124) {
                top = Math.max(top, pos.y() + 1);
            }
        }
        return top;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume,
            float pitch) {
        method_43128(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        sounds.add(new PlayedSound(sound, category, x, y, z, volume, pitch));
    }
}
