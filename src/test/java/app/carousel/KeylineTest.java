/*
 * Robolectric tests for KeylineOffsets and KeylineDebugDecoration on a RecyclerView laid out at
 * 300 by 200 with unequal paddings. The canvas field records each drawLine call as start and stop
 * points, stroke width and colour, so the tests can compare lines exactly. The list helper
 * measures and lays out before returning, so the layout manager has a real size and real padding
 * when offsets are read or lines are drawn.
 */
package app.carousel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.ItemLayoutManager;

@RunWith(RobolectricTestRunner.class)
public class KeylineTest {

    final Context context = RuntimeEnvironment.getApplication();
    final List<float[]> lines = new ArrayList<>();
    /**
     * Lines are recorded instead of drawn, and they build up across draws until the test clears
     * the list.
     */
    final Canvas canvas = new Canvas() {
        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines.add(new float[] {startX, startY, stopX, stopY, paint.getStrokeWidth(), paint.getColor()});
        }
    };

    /** A 300 by 200 list with paddings left 10, top 20, right 30 and bottom 40. */
    RecyclerView list(ItemLayoutManager layoutManager) {
        // The null attribute set gives a plain list whose only settings are the layout manager and
        // paddings below.
        RecyclerView list = new RecyclerView(context, null);
        list.setLayoutManager(layoutManager);
        list.setPadding(10, 20, 30, 40);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 200);
        return list;
    }

    @Test
    public void offsetsPerSideComeFromTheLayoutManager() {
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(0);
        list(layoutManager);
        // With the helper's sizes, 270 is the width 300 minus the right padding 30, and 10 is the
        // left padding.
        KeylineOffsets side0 = new KeylineOffsets(1, layoutManager, 0);
        assertArrayEquals(new int[] {200, 10, 270, 0},
                new int[] {side0.getStart(), side0.getStartPadding(), side0.getEnd(), side0.getEndPadding()});
        // For side 1, 160 is the height 200 minus the bottom padding 40, and 20 is the top
        // padding.
        KeylineOffsets side1 = new KeylineOffsets(0, layoutManager, 1);
        assertArrayEquals(new int[] {160, 0, 300, 20},
                new int[] {side1.getStart(), side1.getStartPadding(), side1.getEnd(), side1.getEndPadding()});
    }

    @Test
    public void decorationDrawsOneLinePerKeylineOverACarousel() {
        float width = context.getResources().getDimension(com.syberix.doctor.R.dimen.m3_carousel_debug_keyline_width);
        KeylineDebugDecoration decoration = new KeylineDebugDecoration();
        RecyclerView horizontal = list(new CarouselLayoutManager(0));
        horizontal.addItemDecoration(decoration);
        horizontal.draw(canvas);
        // With no keylines set, a draw adds no line.
        assertEquals(0, lines.size());

        // keylines is a plain field, so the next draw uses the new list at once.
        decoration.keylines = List.of(new Keyline(50), new Keyline(120));
        horizontal.draw(canvas);
        assertEquals(2, lines.size());
        // On the horizontal list, each keyline becomes a vertical line at its own x, running from
        // the top padding 20 to 160, in the debug width and the colour 0xFFFF00FF.
        assertArrayEquals(new float[] {50, 20, 50, 160, width, 0xFFFF00FF}, lines.get(0), 0f);
        assertArrayEquals(new float[] {120, 20, 120, 160, width, 0xFFFF00FF}, lines.get(1), 0f);

        RecyclerView vertical = list(new CarouselLayoutManager(1));
        vertical.addItemDecoration(decoration);
        lines.clear();
        vertical.draw(canvas);
        // On the vertical list, the second keyline, 120, becomes a horizontal line at y 120,
        // running from the left padding 10 to 270.
        assertArrayEquals(new float[] {10, 120, 270, 120, width, 0xFFFF00FF}, lines.get(1), 0f);

        RecyclerView plain = list(new LinearLayoutManager(0));
        plain.addItemDecoration(decoration);
        // A LinearLayoutManager makes the draw throw ClassCastException, so the decoration needs a
        // CarouselLayoutManager.
        assertThrows(ClassCastException.class, () -> plain.draw(canvas));
    }
}
