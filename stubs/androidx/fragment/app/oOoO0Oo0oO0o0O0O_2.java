// Stand-in for an AndroidX Fragment string helper: prefix followed by a value.
package androidx.fragment.app;

public final class oOoO0Oo0oO0o0O0O_2 {
    public static String oOo0oO0o0O0O0Oo0(int value, String prefix) {
        return prefix + value;
    }
}
