// Stand-in for Minecraft 1.21.1's RegistryWrapper (class_7225): only its WrapperLookup type.
package net.minecraft;

public interface class_7225 {
    /** Stand-in for RegistryWrapper.WrapperLookup. */
    interface class_7874 {
    }
}
