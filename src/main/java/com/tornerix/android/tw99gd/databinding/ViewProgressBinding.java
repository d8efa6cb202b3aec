/*
 * Wraps an already inflated view as the progress layout.
 */
package com.tornerix.android.tw99gd.databinding;

import android.view.View;

import com.tornerix.android.tv.ui.custom.ProgressLayout;

public final class ViewProgressBinding {
    public final ProgressLayout layout;

    private ViewProgressBinding(ProgressLayout layout) {
        this.layout = layout;
    }

    public static ViewProgressBinding bind(View root) {
        // The view must be a ProgressLayout; a null view yields a binding whose layout is null.
        return new ViewProgressBinding((ProgressLayout) root);
    }
}
