package i1;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX's RecyclerView.ItemDecoration: b(canvas, list) draws over the list after
 * its rows.
 */
public abstract class m0_2 {

    public abstract void b(Canvas c, RecyclerView parent);
}
