/*
 * Supplies four edge values computed from the carousel layout manager, with side choosing between
 * two formulas. For side 0 the start is o, the start padding E(), the end n - F() and the end
 * padding 0. For any other side the start is o - D(), the start padding 0, the end n and the end
 * padding G().
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class KeylineOffsets extends EdgeProvider {

    public final int side;

    public final CarouselLayoutManager layoutManager;

    public KeylineOffsets(
           int orientation, CarouselLayoutManager layoutManager, int side) {
        super(orientation);
        this.side = side;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getStart() {
        switch (side) {
            case 0:
                return layoutManager.o;
            default:
                return layoutManager.o - layoutManager.D();
        }
    }

    @Override
    public int getStartPadding() {
        switch (side) {
            case 0:
                return layoutManager.E();
            default:
                return 0;
        }
    }

    @Override
    public int getEnd() {
        switch (side) {
            case 0:
                return layoutManager.n - layoutManager.F();
            default:
                return layoutManager.n;
        }
    }

    @Override
    public int getEndPadding() {
        switch (side) {
            case 0:
                return 0;
            default:
                return layoutManager.G();
        }
    }
}
