/*
 * Frame layout holding a SnackbarHelper and a hide task in public fields, both null until set.
 */
package overlay;

import android.content.Context;
import android.widget.FrameLayout;

import helper.SnackbarHelper;

public class OverlayHolder extends FrameLayout {
    public SnackbarHelper helper;
    public Runnable hideTask;

    public OverlayHolder(Context context) {
        super(context);
    }
}
