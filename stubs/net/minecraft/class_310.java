// Stand-in for Minecraft 1.21.1's MinecraftClient (class_310): the local player and world, the integrated server, the client tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    private final MinecraftServer server;
    public class_746 field_1724;
    public class_638 field_1687;

    /** The client of a single-player game on the given server; it becomes the instance. */
    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public MinecraftServer method_1576() {
        return server;
    }

    /** One tick: the world's clock, then Fabric's END_CLIENT_TICK. */
    public void method_1574() {
        if (field_1687 != null) {
            field_1687.method_29090();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
