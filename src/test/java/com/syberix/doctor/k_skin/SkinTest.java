/*
 * Exercises the skin screens through DiseaseTest's helpers. The menu lists groups from the skin
 * table and asks for storage permission; a group opens its image grid, and a grid cell opens
 * photoview full screen. photoview is then driven with synthetic touches: a one-finger drag must
 * translate its matrix and a two-finger spread must scale it. The second test removes the
 * permission need and the image database, and expects empty screens.
 */
package com.syberix.doctor.k_skin;

import static com.syberix.doctor.g_disease.DiseaseTest.named;
import static com.syberix.doctor.g_disease.DiseaseTest.next;
import static com.syberix.doctor.g_disease.DiseaseTest.rows;
import static com.syberix.doctor.g_disease.DiseaseTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import com.syberix.doctor.g_disease.DiseaseTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {

    /**
     * Runs before each test; eczema lists image '2' twice, so the grid check below shows that
     * duplicates collapse, giving 2 cells, not 3.
     */
    @Before
    public void fill() {
        DiseaseTest.fill("skin VALUES ('eczema','1'),('eczema','2'),('psoriasis','3'),('eczema','2')");
    }

    /** Touches photoview's image with one pointer per (x, y) pair. */
    static void touch(photoview photo, int action, float... xy) {
        // Integer division turns the coordinate list into pointer count; an odd trailing value is
        // ignored.
        int count = xy.length / 2;
        PointerProperties[] ids = new PointerProperties[count];
        PointerCoords[] at = new PointerCoords[count];
        for (int k = 0; k < count; k++) {
            ids[k] = new PointerProperties();
            ids[k].id = k;
            at[k] = new PointerCoords();
            at[k].x = xy[2 * k];
            at[k].y = xy[2 * k + 1];
        }
        // Builds a multi-pointer event with zero times and zero meta/button state, precision 1. It
        // is dispatched to the image view itself, so whatever touch handling photoview attached
        // there receives it.
        photo.image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** The bytes photoview decoded into the image it shows. */
    static byte[] shown(photoview photo) {
        // The shadow bitmap keeps the bytes it was decoded from; the cast holds only while
        // photoview sets a BitmapDrawable.
        return shadowOf(((BitmapDrawable) photo.image.getDrawable()).getBitmap()).getCreatedFromBytes();
    }

    @Test
    public void groupsOpenTheirGridAndAnImageOpensFullScreen() {
        DiseaseTest.images("(1,'hand'),(2,'face'),(3,'elbow')");
        skin_menu menu = start(skin_menu.class, null);
        assertEquals(List.of("eczema", "psoriasis"), rows(menu.listView));
        assertArrayEquals(new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(menu).getLastRequestedPermission().requestedPermissions);
        menu.listView.performItemClick(null, 0, 0);
        // Peeking leaves the intent in place so it can be reused to start the grid at 178.
        Intent open = shadowOf(menu).peekNextStartedActivity();
        assertEquals("skin_menu_singlegrid eczema", next(menu, "name"));

        skin_menu_singlegrid grid = start(skin_menu_singlegrid.class, open);
        assertEquals(2, grid.gridView.getCount());
        grid.gridView.getAdapter().getView(1, null, grid.gridView).performClick();
        // The started photoview carries no name extra.
        assertEquals("photoview null", next(grid, "name"));

        photoview photo = start(photoview.class, null);
        // Compares the first bytes decoded with the fixed array stored by images(...).
        assertArrayEquals(new byte[] {(byte) 0x89, 0x50, 0x4E, 0x47}, shown(photo));
        touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        touch(photo, MotionEvent.ACTION_MOVE, 30, 50);
        touch(photo, MotionEvent.ACTION_UP, 30, 50);
        // Drag from (10,10) to (30,50): x moves by 30 − 10 = 20.
        assertEquals(20f, photo.matrix[Matrix.MTRANS_X], 0f);
        touch(photo, MotionEvent.ACTION_DOWN, 0, 0);
        // Pointer index 1 is packed into the action bits, so this is the second finger going down
        // at (100,0), 100 px from the first.
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0);
        touch(photo, MotionEvent.ACTION_MOVE, 0, 0, 200, 0);
        // Moving the second finger to (200,0) doubles the spread from 100 to 200, so scale becomes
        // 200 / 100 = 2.
        assertEquals(2f, photo.scale, 0f);
        assertEquals(2f, photo.matrix[Matrix.MSCALE_X], 0f);
    }

    @Test
    public void withoutTheImageDatabaseOrAPermissionRequest() {
        // Granting beforehand is expected to suppress the permission request, and images(...) is
        // never called here, so grid and image come up empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        assertNull(shadowOf(start(skin_menu.class, null)).getLastRequestedPermission());
        assertEquals(0, start(skin_menu_singlegrid.class, named("eczema")).gridView.getCount());
        assertEquals(0, shown(start(photoview.class, null)).length);
    }
}
