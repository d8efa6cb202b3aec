/*
 * View binding whose layout root is itself the vertical grid view.
 */
package com.tornerix.android.tw99gd.databinding;

import android.view.LayoutInflater;

import com.tornerix.android.tv.ui.custom.CustomVerticalGridView;
import com.tornerix.android.tw99gd.R;

public final class ViewPlayerHostBinding {
    public final CustomVerticalGridView grid;

    private ViewPlayerHostBinding(CustomVerticalGridView grid) {
        this.grid = grid;
    }

    public static ViewPlayerHostBinding inflate(LayoutInflater inflater) {
        // The cast requires the root element of view_player_host to be a CustomVerticalGridView;
        // any other root throws ClassCastException here.
        return new ViewPlayerHostBinding((CustomVerticalGridView) inflater.inflate(R.layout.view_player_host, null, false));
    }
}
