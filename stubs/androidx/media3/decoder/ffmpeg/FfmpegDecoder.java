// Plain stand-in for a Media3 FFmpeg decoder part: holds its timeout flag.
package androidx.media3.decoder.ffmpeg;

public class FfmpegDecoder {
    public boolean timedOut;
}
