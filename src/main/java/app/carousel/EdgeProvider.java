package app.carousel;

/**
 * The edges of a carousel's list for one orientation (0 horizontal, 1 vertical): where its
 * keylines start and end, and the paddings before them.
 */
public abstract class EdgeProvider {
    public final int orientation;

    public EdgeProvider(int orientation) {
        this.orientation = orientation;
    }

    public abstract int getStart();

    public abstract int getStartPadding();

    public abstract int getEnd();

    public abstract int getEndPadding();
}
