package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AppCompat's Toolbar: the framework Toolbar; while setBackInvokedCallbackEnabled is
 * on, Back collapses an action view expanded in it (see e.q).
 */
public class Toolbar extends android.widget.Toolbar {

    public boolean backCollapses;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        backCollapses = enabled;
    }
}
