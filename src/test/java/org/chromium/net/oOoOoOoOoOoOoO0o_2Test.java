package org.chromium.net;

import static org.junit.Assert.assertEquals;

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import org.junit.Test;

public class oOoOoOoOoOoOoO0o_2Test {
    @Test
    public void kindChoosesTarget() {
        ProxyChangeListener listener = new ProxyChangeListener();
        new oOoOoOoOoOoOoO0o_2(0, listener).run();
        assertEquals(1, listener.runs);
        PlaybackVideoGraphWrapper wrapper = new PlaybackVideoGraphWrapper();
        new oOoOoOoOoOoOoO0o_2(1, wrapper).run();
        new oOoOoOoOoOoOoO0o_2(5, wrapper).run();
        assertEquals(2, wrapper.runs);
    }
}
