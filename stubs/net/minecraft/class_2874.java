// Stand-in for Minecraft 1.21.1's DimensionType (class_2874): fixed time and sky light only.
package net.minecraft;

import java.util.OptionalLong;

public record class_2874(OptionalLong fixedTime, boolean comp_642) {
    /** The overworld: no fixed time, sky light. */
    public static final class_2874 OVERWORLD = new class_2874(OptionalLong.empty(), true);

    public boolean method_29960() {
        return fixedTime.isPresent();
    }
}
