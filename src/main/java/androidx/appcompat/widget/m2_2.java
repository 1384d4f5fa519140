/*
 * Pans and pinch-zooms photoview's image by editing a copy of its image matrix on every handled
 * touch event. The first finger down sets DRAG. A second finger landing more than 10 px away
 * switches to ZOOM around the two fingers' midpoint. Any finger lifting returns the mode to NONE.
 * The state lives on the activity (startPoint, midPoint, lastX and lastY, scale, mode and the
 * matrix values), so it persists between events.
 */
package androidx.appcompat.widget;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.syberix.doctor.k_skin.photoview;

/**
 * The app's touch handlers; the kind names the view. Kind 2 is photoview's image: one finger
 * drags it, two fingers pinch-zoom it about their midpoint.
 */
public final class m2_2 implements View.OnTouchListener {

    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;

    public final Object owner;
    public final int kind;
    public float startSpacing;

    public m2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        photoview activity = (photoview) owner;
        // This is a copy, so changes reach the image only through setImageMatrix at the end.
        Matrix matrix = new Matrix(activity.image.getImageMatrix());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activity.startPoint.set(event.getX(), event.getY());
                activity.mode = DRAG;
                activity.touchActive = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = photoview.spacing(event);
                // Fingers closer than 10 px are taken as one.
                if (startSpacing > 10f) {
                    activity.midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    activity.mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activity.mode == DRAG) {
                    // The shift is the movement since the previous event, because lastX and lastY
                    // are updated after every handled event. If lastX is 100 and x is now 112, the
                    // image moves 12 px right.
                    matrix.postTranslate(event.getX() - activity.lastX, event.getY() - activity.lastY);
                } else if (activity.mode == ZOOM && photoview.spacing(event) > 10f) {
                    // The factor is incremental. With spacing 200 before and 220 now, the factor
                    // is 1.1. Resetting startSpacing to 220 makes the next move scale relative to
                    // this one, and scale collects the product of all factors.
                    float factor = photoview.spacing(event) / startSpacing;
                    matrix.postScale(factor, factor, activity.midPoint.x, activity.midPoint.y);
                    activity.scale *= factor;
                    startSpacing = photoview.spacing(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                activity.mode = NONE;
                // touchActive stays true when one of two fingers lifts and becomes false on the
                // final lift. Either way the mode is NONE, so the remaining finger does not drag.
                activity.touchActive = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
                break;
            default:
                // Any other action, such as a cancel, leaves the matrix and the stored points
                // untouched.
                return false;
        }
        activity.lastX = event.getX();
        activity.lastY = event.getY();
        activity.image.setImageMatrix(matrix);
        // A fresh nine-value array receives the matrix each time.
        activity.matrix = new float[9];
        matrix.getValues(activity.matrix);
        return true;
    }
}
