// Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657): abilities, hunger, inventory, game mode and the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    private final class_1661 inventory = new class_1661();
    private final String name;
    /** Every message sent to this player, in order. */
    public final List<class_2561> messages = new ArrayList<>();
    /** The game mode, set by the host. */
    public boolean creative;
    public boolean spectator;

    public class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_7337() {
        return creative;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    public boolean method_7332(boolean ignoreHunger) {
        return abilities.field_7480 || ignoreHunger || hungerManager.method_7587();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return !abilities.field_7480 && super.method_5643(source, amount);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    /** Abilities are read straight from the player in the stand-in: nothing to send. */
    public void method_7355() {
    }
}
