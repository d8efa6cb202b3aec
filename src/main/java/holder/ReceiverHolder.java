/*
 * Public field holding a SettingBackupActivity reference; no behaviour.
 */
package holder;

import com.tornerix.android.tv.ui.activity.SettingBackupActivity;

public class ReceiverHolder {
    public SettingBackupActivity activity;
}
