/*
 * Holds a dropdown text view and an end icon button, and passes checked state on to the icon.
 */
package chip;

import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

public class ChipGroupHolder {
    public final AutoCompleteTextView dropdown;
    /**
     * Starts false; nothing in this class reads or writes it.
     */
    public boolean popupDirty;
    private final CompoundButton endIcon;

    public ChipGroupHolder(AutoCompleteTextView dropdown, CompoundButton endIcon) {
        this.dropdown = dropdown;
        this.endIcon = endIcon;
    }

    public void setChecked(boolean checked) {
        endIcon.setChecked(checked);
    }
}
