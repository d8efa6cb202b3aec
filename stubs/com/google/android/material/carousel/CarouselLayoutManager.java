// Plain stand-in for Material's CarouselLayoutManager: counts its refreshes.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int refreshes;

    public void oOo0oO0o0oOo0o0O() {
        refreshes++;
    }
}
