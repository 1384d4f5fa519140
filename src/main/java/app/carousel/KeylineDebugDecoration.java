/*
 * Draws one straight line on the canvas for each Keyline in keylines whenever the RecyclerView
 * calls b, taking the direction and extent from the carousel's layout manager. When F0() returns
 * true, each line is fixed at x = location and runs in y from q.getEndPadding() to q.getStart().
 * Otherwise it is fixed at y = location and runs in x from q.getStartPadding() to q.getEnd().
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.syberix.doctor.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import i1.m0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeylineDebugDecoration extends m0_2 {

    public final Paint paint = new Paint();

    /**
     * A raw list that starts empty and unmodifiable, so nothing is drawn until it is replaced;
     * every element must be a Keyline or the cast in b throws ClassCastException.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList<>());

    public KeylineDebugDecoration() {
        paint.setStrokeWidth(5);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void b(Canvas c, RecyclerView parent) {

        // The dimension resource replaces the constructor's width of 5 on every draw.
        paint.setStrokeWidth(
                parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));

        for (Object obj : keylines) {
            Keyline keyline = (Keyline) obj;

            // magenta blended towards blue with a ratio of 0
            float inverseRatio = 1.0f - 0.0f;
            // With ratio 0 each channel equals that of Color.MAGENTA, so every line gets the
            // constructor's colour.
            float alpha = Color.alpha(Color.BLUE) * 0.0f + Color.alpha(Color.MAGENTA) * inverseRatio;
            float red = Color.red(Color.BLUE) * 0.0f + Color.red(Color.MAGENTA) * inverseRatio;
            float green = Color.green(Color.BLUE) * 0.0f + Color.green(Color.MAGENTA) * inverseRatio;
            float blue = Color.blue(Color.BLUE) * 0.0f + Color.blue(Color.MAGENTA) * inverseRatio;
            paint.setColor(
                    Color.argb((int) alpha, (int) red, (int) green, (int) blue)
            );

            // The parent's layout manager must be a CarouselLayoutManager, or this cast throws.
            boolean verticalLine = ((CarouselLayoutManager) parent.getLayoutManager()).F0();

            float endX;
            float endY;
            float startX;
            float startY;

            CarouselLayoutManager layoutManager = (CarouselLayoutManager) parent.getLayoutManager();

            if (verticalLine) {

                startY = layoutManager.q.getEndPadding();

                endY = layoutManager.q.getStart();

                startX = keyline.location;
                endX = keyline.location;

            } else {

                startX = layoutManager.q.getStartPadding();

                endX = layoutManager.q.getEnd();

                startY = keyline.location;
                endY = keyline.location;
            }
            c.drawLine(startX, startY, endX, endY, paint);
        }
    }


}
