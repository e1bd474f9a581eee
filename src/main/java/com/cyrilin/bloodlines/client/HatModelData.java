/*
 * Holds the fixed cube lists for a hat model in three forms: plain, with four translucent veil
 * panels added, or with eleven ribbon cubes added. Each cube is a Box holding a pivot, a rotation,
 * bounds and texture rectangles. The thirteen BASE cubes are shared by every form, and VARIANTS
 * joins BASE with VEIL or RIBBON through concat, giving arrays of 13, 17 and 24 cubes at indices
 * 0, 1 and 2. Static fields initialize top to bottom, so VARIANTS must stay below the three arrays
 * it combines. All of the data is built once, when the class loads.
 */
package com.cyrilin.bloodlines.client;

/** Static cube geometry for the hat model and its variants. */
final class HatModelData {

    /**
     * Private and empty so the class cannot be instantiated; what it offers is only the static
     * arrays.
     */
    private HatModelData() {
    }

    /**
     * One model cube: pivot position, rotation (pitch, yaw, roll), translucency flag, bounds as
     * {minX, minY, minZ, maxX, maxY, maxZ}, and per-face texture rectangles where each entry of
     * {@code faces} is {faceIndex, u0, v0, u1, v1}.
     */
    static final class Box {
        /**
         * Pivot and rotation are kept apart from bounds. In the shown data every box with a
         * nonzero rotation also has a nonzero pivot: the second BASE box sits at (6, -5, 0) with
         * yaw 1.5708. Unrotated boxes use the origin and carry their placement in their bounds
         * alone.
         */
        final float px, py, pz, pitch, yaw, roll;
        /**
         * Set only on the four VEIL boxes, while every BASE and RIBBON box passes false, so among
         * VARIANTS only index 1 contains translucent cubes.
         */
        final boolean translucent;
        /**
         * Six values, the min corner then the max corner, and sizes follow by subtraction: the
         * first BASE box {-4, -7, -7, 4, -6, -4} spans 8 by 1 by 3. A min may equal its max: the
         * second RIBBON box has minY and maxY both -7, giving a flat cube of zero height.
         */
        final float[] bounds;
        /**
         * Rows do not always cover all six faces: most RIBBON boxes give a single row for face 0.
         * Coordinates are not sorted either: face 1 of the first BASE box runs v from 26 down to
         * 23. Some RIBBON rows have equal v0 and v1, which gives a rectangle of zero height.
         */
        final float[][] faces;

        /**
         * Keeps the bounds and faces arrays it is given without copying them. The final fields fix
         * only the references, so the array contents stay writable, and a change to them shows in
         * every variant that holds this box.
         */
        Box(float px, float py, float pz, float pitch, float yaw, float roll, boolean translucent,
                float[] bounds, float[][] faces) {
            this.px = px;
            this.py = py;
            this.pz = pz;
            this.pitch = pitch;
            this.yaw = yaw;
            this.roll = roll;
            this.translucent = translucent;
            this.bounds = bounds;
            this.faces = faces;
        }
    }

    // cubes shared by every variant
    static final Box[] BASE = {
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{-4.0f, -7.0f, -7.0f, 4.0f, -6.0f, -4.0f},
                    new float[][]{
                            {0f, 29f, 23f, 37f, 26f}, {1f, 37f, 26f, 45f, 23f},
                            {2f, 26f, 26f, 29f, 27f}, {3f, 29f, 26f, 37f, 27f},
                            {4f, 37f, 26f, 40f, 27f}, {5f, 40f, 26f, 48f, 27f}}),
            new Box(6f, -5f, 0f, 0f, 1.5708f, 0f, false, new float[]{-4.0f, -2.0f, -2.0f, 4.0f, -1.0f, 1.0f},
                    new float[][]{
                            {0f, 3f, 27f, 11f, 30f}, {1f, 11f, 30f, 19f, 27f},
                            {2f, 0f, 30f, 3f, 31f}, {3f, 3f, 30f, 11f, 31f},
                            {4f, 11f, 30f, 14f, 31f}, {5f, 14f, 30f, 22f, 31f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{4.0f, -7.0f, -7.0f, 6.0f, -6.0f, -4.0f},
                    new float[][]{
                            {0f, 33f, 17f, 35f, 20f}, {1f, 35f, 20f, 37f, 17f},
                            {2f, 30f, 20f, 33f, 21f}, {3f, 33f, 20f, 35f, 21f},
                            {4f, 35f, 20f, 38f, 21f}, {5f, 38f, 20f, 40f, 21f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{6.0f, -7.0f, -6.0f, 7.0f, -6.0f, -4.0f},
                    new float[][]{
                            {0f, 8f, 31f, 9f, 33f}, {1f, 9f, 33f, 10f, 31f},
                            {2f, 6f, 33f, 8f, 34f}, {3f, 8f, 33f, 9f, 34f},
                            {4f, 9f, 33f, 11f, 34f}, {5f, 11f, 33f, 12f, 34f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{-6.0f, -7.0f, 4.0f, 6.0f, -6.0f, 7.0f},
                    new float[][]{
                            {0f, 3f, 19f, 15f, 22f}, {1f, 15f, 22f, 27f, 19f},
                            {2f, 0f, 22f, 3f, 23f}, {3f, 3f, 22f, 15f, 23f},
                            {4f, 15f, 22f, 18f, 23f}, {5f, 18f, 22f, 30f, 23f}}),
            new Box(-5f, -5f, 0f, 0f, 1.5708f, 0f, false, new float[]{-4.0f, -2.0f, -2.0f, 6.0f, -1.0f, 1.0f},
                    new float[][]{
                            {0f, 3f, 23f, 13f, 26f}, {1f, 13f, 26f, 23f, 23f},
                            {2f, 0f, 26f, 3f, 27f}, {3f, 3f, 26f, 13f, 27f},
                            {4f, 13f, 26f, 16f, 27f}, {5f, 16f, 26f, 26f, 27f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{-6.0f, -7.0f, -7.0f, -4.0f, -6.0f, -6.0f},
                    new float[][]{
                            {0f, 31f, 21f, 33f, 22f}, {1f, 33f, 22f, 35f, 21f},
                            {2f, 30f, 22f, 31f, 23f}, {3f, 31f, 22f, 33f, 23f},
                            {4f, 33f, 22f, 34f, 23f}, {5f, 34f, 22f, 36f, 23f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{-7.0f, -7.0f, 4.0f, -6.0f, -6.0f, 6.0f},
                    new float[][]{
                            {0f, 2f, 31f, 3f, 33f}, {1f, 3f, 33f, 4f, 31f},
                            {2f, 0f, 33f, 2f, 34f}, {3f, 2f, 33f, 3f, 34f},
                            {4f, 3f, 33f, 5f, 34f}, {5f, 5f, 33f, 6f, 34f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{6.0f, -7.0f, 4.0f, 7.0f, -6.0f, 6.0f},
                    new float[][]{
                            {0f, 14f, 31f, 15f, 33f}, {1f, 15f, 33f, 16f, 31f},
                            {2f, 12f, 33f, 14f, 34f}, {3f, 14f, 33f, 15f, 34f},
                            {4f, 15f, 33f, 17f, 34f}, {5f, 17f, 33f, 18f, 34f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{-4.55f, -9.0f, -4.55f, 4.55f, -7.0f, 4.55f},
                    new float[][]{
                            {0f, 8f, 0f, 16f, 8f}, {1f, 16f, 8f, 24f, 0f},
                            {2f, 0f, 8f, 8f, 10f}, {3f, 8f, 8f, 16f, 10f},
                            {4f, 16f, 8f, 24f, 10f}, {5f, 24f, 8f, 32f, 10f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{-3.5f, -10.0f, -4.55f, 3.5f, -9.0f, 4.55f},
                    new float[][]{
                            {0f, 8f, 10f, 14f, 18f}, {1f, 14f, 18f, 20f, 10f},
                            {2f, 0f, 18f, 8f, 19f}, {3f, 8f, 18f, 14f, 19f},
                            {4f, 14f, 18f, 22f, 19f}, {5f, 22f, 18f, 28f, 19f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{3.5f, -10.0f, -3.5f, 4.55f, -9.0f, 3.5f},
                    new float[][]{
                            {0f, 28f, 27f, 29f, 33f}, {1f, 29f, 33f, 30f, 27f},
                            {2f, 22f, 33f, 28f, 34f}, {3f, 28f, 33f, 29f, 34f},
                            {4f, 29f, 33f, 35f, 34f}, {5f, 35f, 33f, 36f, 34f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{-4.55f, -10.0f, -3.5f, -3.5f, -9.0f, 3.5f},
                    new float[][]{
                            {0f, 34f, 10f, 35f, 16f}, {1f, 35f, 16f, 36f, 10f},
                            {2f, 28f, 16f, 34f, 17f}, {3f, 34f, 16f, 35f, 17f},
                            {4f, 35f, 16f, 41f, 17f}, {5f, 41f, 16f, 42f, 17f}}),};

    // ribbon cubes, added on top of the base hat
    static final Box[] RIBBON = {
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{-5.03f, -7.976f, -4.902f, 4.902f, -7.064f, 4.902f},
                    new float[][]{
                            {0f, 41f, 36f, 50f, 45f}, {1f, 50f, 45f, 59f, 36f},
                            {2f, 32f, 45f, 41f, 44f}, {3f, 32f, 43f, 41f, 45f},
                            {4f, 32f, 42f, 41f, 41f}, {5f, 32f, 44f, 41f, 43f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{0.0f, -7.0f, -5.032f, 1.0f, -7.0f, -4.032f},
                    new float[][]{{0f, 3f, 1f, 4f, 2f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{-0.352f, -7.0f, -6.024f, 0.648f, -7.0f, -5.024f},
                    new float[][]{{0f, 3f, 1f, 4f, 2f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{-0.832f, -7.0f, -7.016f, 0.168f, -7.0f, -6.016f},
                    new float[][]{{0f, 3f, 1f, 4f, 2f}}),
            new Box(-0.832f, -6.008f, -7.016f, 1.5708f, 0f, 0f, false, new float[]{0.0f, 0.0f, -1.28f, 1.0f, 0.0f, 1.0f},
                    new float[][]{{0f, 3f, 0f, 4f, 2f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{0.992f, -7.0f, -5.0f, 1.992f, -7.0f, -4.0f},
                    new float[][]{{0f, 3f, 1f, 4f, 2f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{2.016f, -7.0f, -6.984f, 3.016f, -7.0f, -5.952f},
                    new float[][]{{0f, 3f, 1f, 4f, 2f}}),
            new Box(0f, 0f, 0f, 0f, 0f, 0f, false, new float[]{1.472f, -7.0f, -5.96f, 2.472f, -7.0f, -4.96f},
                    new float[][]{{0f, 3f, 1f, 4f, 2f}}),
            new Box(2.336f, -6.008f, -7.016f, 1.5708f, 0f, 0f, false, new float[]{0.0f, 0.0f, -2.56f, 1.0f, 0.0f, 1.0f},
                    new float[][]{{0f, 3f, 1f, 4f, 4f}}),
            new Box(0.32f, -7.032f, -5.168f, 0f, -0.3054f, 0f, false, new float[]{-1.256f, -1.0f, 0.0f, 1.0f, 0.0f, 0.648f},
                    new float[][]{
                            {0f, 2f, 2f, 4f, 2f}, {1f, 4f, 2f, 6f, 2f},
                            {2f, 2f, 2f, 2f, 3f}, {3f, 2f, 2f, 4f, 3f},
                            {4f, 4f, 2f, 4f, 3f}, {5f, 4f, 2f, 6f, 3f}}),
            new Box(2.208f, -7.032f, -5.136f, 0f, 0.2182f, 0f, false, new float[]{-1.256f, -1.0f, 0.0f, 1.0f, 0.0f, 0.648f},
                    new float[][]{
                            {0f, 2f, 2f, 4f, 2f}, {1f, 4f, 2f, 6f, 2f},
                            {2f, 2f, 2f, 2f, 3f}, {3f, 2f, 2f, 4f, 3f},
                            {4f, 4f, 2f, 4f, 3f}, {5f, 4f, 2f, 6f, 3f}}),};

    // translucent veil cubes, added on top of the base hat
    static final Box[] VEIL = {
            new Box(0f, 0f, 0f, 0f, 0f, 0f, true, new float[]{-6.0f, -6.0f, -7.0f, 6.0f, 0.0f, -6.0f},
                    new float[][]{
                            {0f, 5f, 37f, 17f, 38f}, {1f, 17f, 38f, 29f, 37f},
                            {2f, 4f, 38f, 5f, 44f}, {3f, 5f, 38f, 17f, 44f},
                            {4f, 17f, 38f, 18f, 44f}, {5f, 18f, 38f, 30f, 44f}}),
            new Box(0f, -4f, 6f, 0f, 3.1416f, 0f, true, new float[]{-6.0f, -2.0f, -1.0f, 6.0f, 4.0f, 0.0f},
                    new float[][]{
                            {0f, 5f, 37f, 17f, 38f}, {1f, 17f, 38f, 29f, 37f},
                            {2f, 4f, 38f, 5f, 44f}, {3f, 5f, 38f, 17f, 44f},
                            {4f, 17f, 38f, 18f, 44f}, {5f, 18f, 38f, 30f, 44f}}),
            new Box(-6f, -4f, 0f, 0f, 1.5708f, 0f, true, new float[]{-6.0f, -2.0f, -1.0f, 6.0f, 4.0f, 0.0f},
                    new float[][]{
                            {0f, 5f, 37f, 17f, 38f}, {1f, 17f, 38f, 29f, 37f},
                            {2f, 4f, 38f, 5f, 44f}, {3f, 5f, 38f, 17f, 44f},
                            {4f, 17f, 38f, 18f, 44f}, {5f, 18f, 38f, 30f, 44f}}),
            new Box(6f, -4f, 0f, 0f, -1.5708f, 0f, true, new float[]{-6.0f, -2.0f, -1.0f, 6.0f, 4.0f, 0.0f},
                    new float[][]{
                            {0f, 5f, 37f, 17f, 38f}, {1f, 17f, 38f, 29f, 37f},
                            {2f, 4f, 38f, 5f, 44f}, {3f, 5f, 38f, 17f, 44f},
                            {4f, 17f, 38f, 18f, 44f}, {5f, 18f, 38f, 30f, 44f}}),};

    // variant index -> cubes (0 plain, 1 veil, 2 ribbon)
    static final Box[][] VARIANTS = {BASE, concat(BASE, VEIL), concat(BASE, RIBBON)};

    /**
     * Builds a new array with every element of a followed by every element of b, so base cubes
     * keep indices 0 to 12 and added cubes come after them. With 13 BASE and 4 VEIL boxes the
     * result has 17 entries, and the first VEIL box lands at index 13.
     */
    private static Box[] concat(Box[] a, Box[] b) {
        // A null argument fails here with a NullPointerException. That is what happens if VARIANTS
        // is moved above BASE, VEIL or RIBBON, because static fields initialize in source order.
        Box[] out = new Box[a.length + b.length];
        // System.arraycopy copies references only, so the same Box instances appear in BASE and in
        // both combined variants; VARIANTS[0] is BASE itself, not a copy.
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        // Empty inputs are handled: joining two empty arrays returns a new empty array.
        return out;
    }

}
