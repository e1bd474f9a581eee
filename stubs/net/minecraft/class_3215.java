// Stand-in for Minecraft 1.21.1's ServerChunkManager (class_3215): chunks within view distance of a player are loaded.
package net.minecraft;

public class class_3215 {
    private static final int VIEW_DISTANCE = 10;
    private final class_3218 world;

    class_3215(class_3218 world) {
        this.world = world;
    }

    public boolean method_12123(int chunkX, int chunkZ) {
        for (class_3222 player : world.method_18456()) {
            class_2338 pos = player.method_24515();
            if (Math.abs((pos.x() >> 4) - chunkX) <= VIEW_DISTANCE && Math.abs((pos.z() >> 4) - chunkZ) <= VIEW_DISTANCE) {
                return true;
            }
        }
        return false;
    }
}
