/*
 * Plain activity with no code of its own, referenced by ReceiverHolder.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;

public class SettingBackupActivity extends Activity {
}
