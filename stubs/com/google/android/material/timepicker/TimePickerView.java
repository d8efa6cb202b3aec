// Plain stand-in for a Material time picker part: counts its updates.
package com.google.android.material.timepicker;

public class TimePickerView {
    public int updates;

    public void update() {
        updates++;
    }
}
