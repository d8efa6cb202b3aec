/*
 * Fades an icon in or out by animating its alpha to 1 or to 0.
 */
package chip;

import android.view.View;

public class ClearIconHelper {
    private final View icon;

    public ClearIconHelper(View icon) {
        this.icon = icon;
    }

    public void animate(boolean show) {
        icon.setVisibility(View.VISIBLE);
        icon.animate().alpha(show ? 1F : 0F);
    }
}
