/*
 * Main-thread Handler that keeps prepared, showing and position state for danmaku playback.
 */
package playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Danmaku playback messages: 1 carries the position, 8 shows, 9 hides.
 */
public class PlaybackController extends Handler {
    public boolean prepared;
    public boolean showing;
    public long position;

    public PlaybackController() {
        // Bound to the main looper, so handleMessage always runs on the main thread.
        super(Looper.getMainLooper());
    }

    // Hide is sent only on the change from showing to hidden, as show is.
    public void hide() {
        if (showing) {
            showing = false;
            // Dropping queued show and hide messages first means a pending show cannot arrive
            // after this hide.
            removeMessages(8);
            removeMessages(9);
            obtainMessage(9, null).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // msg.obj must be a Long; any other type throws ClassCastException.
            position = (Long) msg.obj;
        }
    }
}
