// Plain stand-in for the danmaku renderer view: it renders nothing, it only holds its controller and flags.
package master.flame.danmaku.ui.widget;

import playback.PlaybackController;

public class DanmakuView {
    public PlaybackController handler;
    public boolean danmakuVisible;
    public boolean OoOo0OoO0OoO0oO0;

    /**
     * Takes no parser or context, unlike DanmakuFlameMaster's prepare.
     */
    public void prepare() {
        handler = new PlaybackController();
        handler.prepared = true;
    }
}
