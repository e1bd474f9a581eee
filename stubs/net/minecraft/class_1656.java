// Stand-in for Minecraft 1.21.1's PlayerAbilities (class_1656): plain flags and the fly speed.
package net.minecraft;

public class class_1656 {
    public boolean field_7480;
    public boolean field_7479;
    public boolean field_7478;
    private float flySpeed = 0.05f;

    public float method_7252() {
        return flySpeed;
    }

    public void method_7248(float flySpeed) {
        this.flySpeed = flySpeed;
    }
}
