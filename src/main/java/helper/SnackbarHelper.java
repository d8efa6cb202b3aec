/*
 * Shows a view in an OverlayDialog opened on the resumed activity.
 */
package helper;

import android.view.View;

import com.tornerix.android.tv.App;

import dialog.OverlayDialog;

public class SnackbarHelper {
    public final OverlayDialog dialog;

    // The dialog opens on the current activity and holds the view.
    public SnackbarHelper(View view) {
        // Must be constructed while an activity is resumed; otherwise App.activity is null.
        dialog = new OverlayDialog(App.instance.activity);
        dialog.setContentView(view);
    }
}
