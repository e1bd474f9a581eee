// Stand-in for Minecraft 1.21.1's DamageSource (class_1282): a damage source; nothing reads it here.
package net.minecraft;

public class class_1282 {
    public class_1282(class_1297 attacker) {
    }
}
