package checks;

import android.content.Context;

/**
 * Stand-in for AndroidX core's permission check: asks the context whether a permission is granted.
 */
public final class PermissionChecks {

    private PermissionChecks() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
