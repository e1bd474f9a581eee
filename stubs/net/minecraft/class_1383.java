// Stand-in for Minecraft 1.21.1's CrossbowAttackGoal (class_1383).
package net.minecraft;

public class class_1383<T extends class_1588> extends class_1352 {
    public class_1383(T actor, double speed, float range) {
    }
}
