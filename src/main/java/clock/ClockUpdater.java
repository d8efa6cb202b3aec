package clock;

import listener.ItemClickListener;

public class ClockUpdater {
    /**
     * Holds one ItemClickListener reference in a public field, with no logic.
     */
    public ItemClickListener type;
}
