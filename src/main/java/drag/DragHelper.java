/*
 * Wraps an OverScroller; each isSettling call also steps the scroller's current position forward.
 */
package drag;

import android.widget.OverScroller;

public class DragHelper {
    public final OverScroller scroller;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    // Advances the scroller; true while it still moves.
    public boolean isSettling() {
        return scroller.computeScrollOffset();
    }
}
