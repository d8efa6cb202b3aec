// Plain stand-in for the danmaku renderer view: it renders nothing, it only holds its controller and flags.
package master.flame.danmaku.ui.widget;

import playback.PlaybackController;

public class DanmakuView {
    public PlaybackController oOoOoO0oOoO0OoOo;
    public boolean oOoOo0O0Oo0O0o0o;
    public boolean OoOo0OoO0OoO0oO0;

    public void oOoOoOo0O0O0oO0o() {
        oOoOoO0oOoO0OoOo = new PlaybackController();
        oOoOoO0oOoO0OoOo.prepared = true;
    }
}
