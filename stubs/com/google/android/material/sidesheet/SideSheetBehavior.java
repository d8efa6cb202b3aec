// Plain stand-in for Material's SideSheetBehavior: its drag helper and its state.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    public DragHelper OoOo0oO0o0o0oOo0;
    public int OoOoO0O0o0oOoO0O;

    public void oOoO0Oo0OoOoOoOo(int state) {
        OoOoO0O0o0oOoO0O = state;
    }
}
