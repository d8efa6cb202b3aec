/*
 * Activity with no behaviour of its own; the tests use it as a host.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;

public class SettingActivity extends Activity {
}
