// Stand-in for Minecraft 1.21.1's EntityHitResult (class_3966): the callbacks' hit-result type; nothing reads it here.
package net.minecraft;

public class class_3966 {
}
