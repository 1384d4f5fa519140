package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX's RecyclerView.LayoutManager: places the rows of its list. n and o are the
 * list's width and height, D() to G() its bottom, left, right and top padding, B() its layout
 * direction.
 */
public abstract class ItemLayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final int orientation;
    public RecyclerView list;
    public int n;
    public int o;

    protected ItemLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int B() {
        return list.getLayoutDirection();
    }

    public int D() {
        return list.getPaddingBottom();
    }

    public int E() {
        return list.getPaddingLeft();
    }

    public int F() {
        return list.getPaddingRight();
    }

    public int G() {
        return list.getPaddingTop();
    }

    /** Creates, binds and places the rows that are on screen; rows gone off screen are recycled. */
    public abstract void layoutChildren();

    /** Moves the rows by delta pixels along the list, not past its first or last row. */
    public abstract void scrollBy(int delta);

    /** Puts the row at position at the start of the list. */
    public abstract void scrollToPosition(int position);
}
