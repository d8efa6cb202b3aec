/*
 * Checks that KindDispatchRunnable chooses its target by the kind number: 0 runs a
 * ProxyChangeListener, while 1 and 5 both run a PlaybackVideoGraphWrapper, so that instance counts
 * two runs.
 */
package org.chromium.net;

import static org.junit.Assert.assertEquals;

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import org.junit.Test;

public class KindDispatchRunnableTest {
    @Test
    public void kindChoosesTarget() {
        ProxyChangeListener listener = new ProxyChangeListener();
        new KindDispatchRunnable(0, listener).run();
        assertEquals(1, listener.runs);
        PlaybackVideoGraphWrapper wrapper = new PlaybackVideoGraphWrapper();
        new KindDispatchRunnable(1, wrapper).run();
        new KindDispatchRunnable(5, wrapper).run();
        assertEquals(2, wrapper.runs);
    }
}
