package permission;

import android.app.Activity;

/**
 * Stand-in for AndroidX core's permission request: asks the activity for the permissions.
 */
public final class PermissionRequests {

    private PermissionRequests() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
