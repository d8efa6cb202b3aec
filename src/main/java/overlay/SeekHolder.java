/*
 * Seek state tied to an activity: offset and count, both starting at 0.
 */
package overlay;

import android.app.Activity;

public class SeekHolder {
    public int offset;
    public final Activity activity;
    public int count;

    public SeekHolder(Activity activity) {
        this.activity = activity;
    }
}
