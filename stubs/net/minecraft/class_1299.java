// Stand-in for Minecraft 1.21.1's EntityType (class_1299): a factory, a spawn group, a size and a name.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * The factory is null here, so method_5883 on this type throws a NullPointerException, where
     * Minecraft's player type creates nothing and returns null.
     */
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null, null, 0.6f, 1.8f, "player");
    public static final class_1299<class_1531> field_6131 =
            new class_1299<>(class_1531::new, null, 0.5f, 1.975f, "armor_stand");

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;
    private final String name;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, String name) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    public String name() {
        return name;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    /** Creates the entity at the block's bottom centre and adds it to the world. */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        // Unlike Minecraft's EntityType.spawn, this stub never runs the mob's initialization step
        // after creating it.
        T entity = method_5883(world);
        if (entity == null) {
            return null;
        }
        entity.method_5814(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        world.method_8649(entity);
        return entity;
    }

    /** Stand-in for EntityType.EntityFactory. */
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** Stand-in for EntityType.Builder. */
    public static final class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6f;
        private float height = 1.8f;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup, width, height, id);
        }
    }
}
