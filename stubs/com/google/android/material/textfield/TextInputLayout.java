// Plain stand-in for Material's TextInputLayout: holds its inner view.
package com.google.android.material.textfield;

import android.view.View;

/**
 * Not a LinearLayout here, unlike Material's TextInputLayout.
 */
public class TextInputLayout {
    public View oOoOoOo0oO0oO0o0;
}
