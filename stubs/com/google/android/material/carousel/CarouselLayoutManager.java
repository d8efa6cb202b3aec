// Plain stand-in for Material's CarouselLayoutManager: counts its refreshes.
package com.google.android.material.carousel;

/**
 * Not a RecyclerView.LayoutManager here, unlike Material's class.
 */
public class CarouselLayoutManager {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
