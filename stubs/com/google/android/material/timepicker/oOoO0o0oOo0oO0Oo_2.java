// Plain stand-in for a Material time picker part: counts its updates.
package com.google.android.material.timepicker;

public class oOoO0o0oOo0oO0Oo_2 {
    public int updates;

    public void OoOoOo0O0o0oO0o0() {
        updates++;
    }
}
