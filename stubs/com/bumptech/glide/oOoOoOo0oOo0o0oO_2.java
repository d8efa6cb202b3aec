// Stand-in for a Glide helper that adds a suppressed throwable to its cause.
package com.bumptech.glide;

public final class oOoOoOo0oOo0o0oO_2 {
    public static void oOoOoOo0O0O0oO0o(Throwable cause, Throwable suppressed) {
        cause.addSuppressed(suppressed);
    }
}
