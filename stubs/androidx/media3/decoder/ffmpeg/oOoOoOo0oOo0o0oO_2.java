// Plain stand-in for a Media3 FFmpeg decoder part: holds its timeout flag.
package androidx.media3.decoder.ffmpeg;

public class oOoOoOo0oOo0o0oO_2 {
    public boolean OoOo0Oo0oO0O0oOo_2;
}
