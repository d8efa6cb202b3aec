/*
 * Plain Dialog subclass with only the context constructor.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

public class OverlayDialog extends Dialog {
    public OverlayDialog(Context context) {
        super(context);
    }
}
