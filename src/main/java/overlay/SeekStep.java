/*
 * Seek state tied to an activity: offset and time, both starting at 0.
 */
package overlay;

import android.app.Activity;

public class SeekStep {
    public int offset;
    public final Activity activity;
    public int time;

    public SeekStep(Activity activity) {
        this.activity = activity;
    }
}
