/*
 * Lists the three factions, each with a numeric id used for storage and sync and a lowercase
 * string key.
 */
package com.cyrilin.bloodlines;

/** The three Bloodlines factions; stored as an int on the attachment. */
public enum Faction {
    HUMAN(0, "human"),
    VAMPIRE(1, "vampire"),
    WEREWOLF(2, "werewolf");

    public final int id;
    public final String key;

    Faction(int id, String key) {
        this.id = id;
        this.key = key;
    }

    /**
     * Searches the ids one by one, and any unknown id, such as 7 or -1, maps to HUMAN.
     */
    public static Faction fromId(int id) {
        for (Faction f : values()) {
            if (f.id == id) {
                return f;
            }
        }
        return HUMAN;
    }
}
