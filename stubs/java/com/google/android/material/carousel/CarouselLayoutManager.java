package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.carousel.EdgeProvider;
import app.carousel.KeylineOffsets;

/**
 * Stand-in for Material's CarouselLayoutManager: items in a row along its orientation, with q the
 * edges its keylines lie between. F0() tells whether it runs horizontally.
 */
public class CarouselLayoutManager extends LinearLayoutManager {

    public final EdgeProvider q;

    public CarouselLayoutManager(int orientation) {
        super(orientation);
        q = orientation == HORIZONTAL ? new KeylineOffsets(HORIZONTAL, this, 1) : new KeylineOffsets(VERTICAL, this, 0);
    }

    public boolean F0() {
        return q.orientation == HORIZONTAL;
    }
}
