package wrapper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for Play services' package manager wrapper: looks application info up through the
 * context's PackageManager.
 */
public final class AppInfoLookup {

    public final Context context;

    private AppInfoLookup(Context context) {
        this.context = context;
    }

    public static AppInfoLookup forContext(Context context) {
        return new AppInfoLookup(context);
    }

    public ApplicationInfo getApplicationInfo(int flags, String packageName)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
