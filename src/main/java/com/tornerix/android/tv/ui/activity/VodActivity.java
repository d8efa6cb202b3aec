package com.tornerix.android.tv.ui.activity;

import android.app.Activity;

/**
 * Plain activity exposing a pending flag that starts false.
 */
public class VodActivity extends Activity {
    public boolean pending;
}
