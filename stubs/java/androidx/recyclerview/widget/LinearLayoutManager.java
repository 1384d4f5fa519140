package androidx.recyclerview.widget;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;

import recycler.ItemLayoutManager;
import recycler.ItemViewHolder;

/**
 * Stand-in for AndroidX's LinearLayoutManager: rows one after another along its orientation
 * (0 horizontal, 1 vertical). first is the first row on screen and offset where it starts, zero
 * or less, from the list's padded start; extraPages screens of rows are kept beyond each side.
 */
public class LinearLayoutManager extends ItemLayoutManager {

    public int first;
    public int offset;
    public int extraPages;

    public LinearLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public void scrollBy(int delta) {
        offset -= delta;
        layoutChildren();
    }

    @Override
    public void scrollToPosition(int position) {
        first = position;
        offset = 0;
        layoutChildren();
    }

    @Override
    public void layoutChildren() {
        RecyclerView list = this.list;
        boolean horizontal = orientation == HORIZONTAL;
        int count = list.adapter == null ? 0 : list.adapter.getItemCount();
        int start = horizontal ? E() : G();
        int end = horizontal ? n - F() : o - D();
        int extra = extraPages * Math.max(0, end - start);
        SparseArray<ItemViewHolder> old = list.takeRows();
        ArrayList<View> rows = new ArrayList<>();
        first = Math.max(0, Math.min(first, count - 1));
        // Rows from the first one on, until the end; a gap left at the end moves them towards it.
        int next = first;
        int top = start + offset;
        int bottom = top;
        while (next < count && bottom < end + extra) {
            bottom += size(add(rows, rows.size(), list.row(next++, old)));
        }
        if (next == count && bottom < end) {
            top += end - bottom;
            bottom = end;
        }
        // Rows before the first one, while there is room before the start.
        int before = first;
        while (before > 0 && top > start - extra) {
            top -= size(add(rows, 0, list.row(--before, old)));
        }
        if (top > start) {
            bottom -= top - start;
            top = start;
            while (next < count && bottom < end + extra) {
                bottom += size(add(rows, rows.size(), list.row(next++, old)));
            }
        }
        // The first row on screen is the first that ends after the start.
        first = before;
        int rowStart = top;
        for (View row : rows) {
            if (rowStart + size(row) > start) {
                break;
            }
            rowStart += size(row);
            first++;
        }
        first = Math.min(first, Math.max(0, count - 1));
        offset = rowStart - start;
        int at = top;
        for (View row : rows) {
            int width = row.getMeasuredWidth();
            int height = row.getMeasuredHeight();
            if (horizontal) {
                row.layout(at, G(), at + width, G() + height);
            } else {
                row.layout(E(), at, E() + width, at + height);
            }
            at += horizontal ? width : height;
        }
        list.recycle(old);
    }

    static View add(ArrayList<View> rows, int index, View row) {
        rows.add(index, row);
        return row;
    }

    int size(View row) {
        return orientation == HORIZONTAL ? row.getMeasuredWidth() : row.getMeasuredHeight();
    }
}
