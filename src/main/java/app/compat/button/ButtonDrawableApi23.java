/*
 * Returns a compound button's button drawable through the platform getter, which exists from API
 * 23.
 */
package app.compat.button;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class ButtonDrawableApi23 {
    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}
