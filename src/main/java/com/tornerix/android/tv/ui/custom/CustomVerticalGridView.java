/*
 * GridView subclass that can be inflated from layouts; selectPosition forwards to setSelection to
 * move the selected item.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomVerticalGridView extends GridView {
    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectPosition(int position) {
        setSelection(position);
    }
}
