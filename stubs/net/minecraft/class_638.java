// Stand-in for Minecraft 1.21.1's ClientWorld (class_638): the client's copy of the world and its clock.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }


    /** One client tick: the clock advances. */
    public void method_29090() {
        time++;
    }
}
