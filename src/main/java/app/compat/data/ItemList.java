/*
 * Holds one disable-until time per item and answers whether an item is enabled at a given time.
 */
package app.compat.data;

/**
 * Items, each disabled until its own elapsedRealtime.
 */
public class ItemList {
    private final long[] disabledUntil;

    public ItemList(long... disabledUntil) {
        // The array is kept as passed, not copied, so later writes to it change the items.
        this.disabledUntil = disabledUntil;
    }

    public int length() {
        return disabledUntil.length;
    }

    public boolean isEnabled(int index, long now) {
        // The stored time itself counts as enabled: an item stored as 100 is enabled at now 100.
        return now >= disabledUntil[index];
    }
}
