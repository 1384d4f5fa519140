package viewcompat;

import android.view.View;

/**
 * Stand-in for AndroidX's ViewCompat importance calls: a view's importance for accessibility
 * (0 auto, 1 yes, 2 no, 4 no with its descendants).
 */
public final class ViewImportance {

    public static void setImportance(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static int getImportance(View view) {
        return view.getImportantForAccessibility();
    }
}
