/*
 * A Runnable that defers a call to a target's static run method, with the target's class picked by
 * an int kind.
 */
package org.chromium.net;

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

public final class KindDispatchRunnable implements Runnable {
    /**
     * Fixed at construction; only 0 selects the ProxyChangeListener branch.
     */
    public final int taskKind;
    /**
     * Cast to the class chosen by taskKind and passed to its static run.
     */
    public final Object taskTarget;

    /**
     * Nothing checks here that target matches the kind; a mismatch fails only when run, as a
     * ClassCastException.
     */
    public KindDispatchRunnable(int kind, Object target) {
        this.taskKind = kind;
        this.taskTarget = target;
    }

    // Kind 0 targets a ProxyChangeListener; any other kind a PlaybackVideoGraphWrapper.
    @Override
    public final void run() {
        if (this.taskKind == 0) {
            ProxyChangeListener.run((ProxyChangeListener) this.taskTarget);
        } else {
            // Every nonzero kind lands here, not just 1.
            PlaybackVideoGraphWrapper.run((PlaybackVideoGraphWrapper) this.taskTarget);
        }
    }
}
