package permission;

import android.app.Activity;

/**
 * Stand-in for AndroidX core's permission request: asks the activity for the permissions;
 * state counts the requests made.
 */
public final class PermissionRequests {

    public static int state;

    private PermissionRequests() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        state++;
        activity.requestPermissions(permissions, requestCode);
    }
}
