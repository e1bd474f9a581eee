// Stand-in for Minecraft 1.21.1's KeyBinding (class_304): counts presses of its key until they are read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final String translationKey;
    public class_3675.class_306 field_1655;
    private final String category;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.field_1655 = new class_3675.class_306(code);
        this.category = category;
        ALL.add(this);
    }

    public static void method_1420(class_3675.class_306 key) {
        // Every binding on the key counts the press; Minecraft maps each key to one binding only.
        for (class_304 binding : ALL) {
            if (binding.field_1655.equals(key)) {
                binding.timesPressed++;
            }
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public String method_1431() {
        return translationKey;
    }

    public String method_1423() {
        return category;
    }
}
