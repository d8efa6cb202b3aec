/*
 * Frame layout that switches between its child views by index; it is reached through
 * ViewProgressBinding.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one child at a time: the child at the index of the state.
 */
public class ProgressLayout extends FrameLayout {
    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            // With three children, state 1 shows the second and hides the others; any index
            // outside 0..2 hides all of them.
            getChildAt(i).setVisibility(i == state ? View.VISIBLE : View.GONE);
        }
    }
}
