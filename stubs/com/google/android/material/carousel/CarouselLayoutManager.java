// Stand-in for Material's CarouselLayoutManager; no app job reaches it.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void e0() {
    }
}
