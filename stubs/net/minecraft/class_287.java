// Stand-in for Minecraft 1.21.1's BufferBuilder (class_287): keeps the vertices it gets, as transformed positions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_287 implements class_4588 {
    public final List<Vector3f> vertices = new ArrayList<>();

    @Override
    public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        vertices.add(entry.method_23761().transformPosition(x, y, z, new Vector3f()));
        return this;
    }
}
