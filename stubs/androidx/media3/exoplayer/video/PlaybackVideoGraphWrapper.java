// Plain stand-in for Media3's video graph wrapper: counts the runs on each instance.
package androidx.media3.exoplayer.video;

public class PlaybackVideoGraphWrapper {
    public int runs;

    public static void run(PlaybackVideoGraphWrapper target) {
        target.runs++;
    }
}
