// Stand-in for Minecraft 1.21.1's ServerPlayNetworkHandler (class_3244): a player's connection, keeping every payload sent down it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public final class_3222 field_14140;
    /** Every payload sent to this player, as the client decoded it. */
    public final List<class_8710> sent = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }
}
