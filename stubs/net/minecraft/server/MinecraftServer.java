// Stand-in for Minecraft 1.21.1's MinecraftServer: one overworld, a player manager, commands and the tick.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218(this);
    private final class_3324 playerManager = new class_3324(this);
    private class_2170 commandManager;
    private int ticks;

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public int method_3780() {
        return ticks;
    }

    /** Built on first use, after the mods have registered their commands. */
    public class_2170 method_3734() {
        if (commandManager == null) {
            commandManager = new class_2170(class_2170.class_5364.field_25421);
        }
        return commandManager;
    }

    /** The console's command source: level 4, no player. */
    public class_2168 method_3739() {
        return new class_2168(this, null, 4);
    }

    /** One tick: the counter, the world, then Fabric's END_SERVER_TICK. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        overworld.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
