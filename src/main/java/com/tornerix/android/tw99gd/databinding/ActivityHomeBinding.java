/*
 * View binding for the home layout: it inflates the layout and looks up the progress child.
 */
package com.tornerix.android.tw99gd.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.tornerix.android.tw99gd.R;

public final class ActivityHomeBinding {
    public final View root;
    public final ViewProgressBinding progress;

    private ActivityHomeBinding(View root) {
        this.root = root;
        // If the layout lacks that id, findViewById gives null and progress.layout is null.
        this.progress = ViewProgressBinding.bind(root.findViewById(R.id.progress));
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the activity attaches it through setContentView.
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
