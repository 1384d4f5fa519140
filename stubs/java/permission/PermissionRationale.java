package permission;

import android.app.Activity;

/**
 * Stand-in for AndroidX core's rationale check: whether the activity should explain a permission.
 */
public final class PermissionRationale {

    private PermissionRationale() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
