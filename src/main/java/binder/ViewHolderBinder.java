/*
 * Writes the item's String.valueOf form into the text view on update, so a null item shows "null".
 */
package binder;

import android.widget.TextView;

public class ViewHolderBinder {
    private final TextView view;
    private final Object item;

    public ViewHolderBinder(TextView view, Object item) {
        this.view = view;
        this.item = item;
    }

    public void update() {
        view.setText(String.valueOf(item));
    }
}
