/*
 * In-memory player state: a position in milliseconds and a playing flag, plus an optional danmaku
 * view.
 */
package player;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Keeps the position and play state; the media engine itself is not part of these files.
 */
public class PlayerManager {
    public DanmakuView danmakuView;
    private long position;
    private boolean playing;

    public void seekTo(long position) {
        // Only stores the value; nothing checks bounds, and the play state stays as it was.
        this.position = position;
    }

    public long getPosition() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }
}
