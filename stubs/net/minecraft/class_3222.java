// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (class_3222): a player on the stand-in server with its connection.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    public final class_3225 field_13974 = new class_3225(this);

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
    }

    public class_2168 method_5671() {
        MinecraftServer server = method_5682();
        return new class_2168(server, this, server.method_3760().opLevels.getOrDefault(method_5667(), 0));
    }
}
