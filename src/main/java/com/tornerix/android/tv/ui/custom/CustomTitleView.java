/*
 * Text view carrying a public locked flag, false by default, with no logic of its own.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.widget.TextView;

public class CustomTitleView extends TextView {
    public boolean locked;

    public CustomTitleView(Context context) {
        super(context);
    }
}
