package e;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's toolbar delegate of a drawer toggle: m() tells whether the toolbar's
 * navigation button can show, n(icon, description) sets the button.
 */
public class c_2 {

    public final Toolbar toolbar;

    public c_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean m() {
        return toolbar.getVisibility() == View.VISIBLE;
    }

    public void n(Drawable icon, int description) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(description);
    }
}
