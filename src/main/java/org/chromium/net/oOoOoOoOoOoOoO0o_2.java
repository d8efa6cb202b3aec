package org.chromium.net;

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

public final class oOoOoOoOoOoOoO0o_2 implements Runnable {
    public final int taskKind;
    public final Object taskTarget;

    /**
     * Nothing checks here that obj matches the kind; a mismatch fails only when run, as a
     * ClassCastException.
     */
    public oOoOoOoOoOoOoO0o_2(int i, Object obj) {
        this.taskKind = i;
        this.taskTarget = obj;
    }

    // Kind 0 targets a ProxyChangeListener; any other kind a PlaybackVideoGraphWrapper.
    @Override
    public final void run() {
        int i = this.taskKind;
        if (i == 0) {
            ProxyChangeListener.oOoOoOoOoOoOoO0o((ProxyChangeListener) this.taskTarget);
        } else {
            // Every nonzero kind lands here, not just 1.
            PlaybackVideoGraphWrapper.oOo0oOo0Oo0oO0Oo((PlaybackVideoGraphWrapper) this.taskTarget);
        }
    }
}
