// Plain stand-in for Material's SideSheetBehavior: its drag helper and its state.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    public DragHelper dragHelper;
    public int state;

    /**
     * Stores any value at once, unlike Material, which rejects dragging and settling states.
     */
    public void setState(int state) {
        this.state = state;
    }
}
