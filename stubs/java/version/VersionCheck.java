package version;

import android.os.Build;

/**
 * Stand-in for AndroidX core's version check: whether the system has the notification permission
 * (API 33 and later).
 */
public final class VersionCheck {

    private VersionCheck() {
    }

    public static boolean supportsNotificationPermission() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
