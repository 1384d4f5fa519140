package colors;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for Material's color helper: reads a color attribute of the context's theme.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }
}
