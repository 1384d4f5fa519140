/*
 * Checks resource wiring: every generated layout id must inflate under the app theme, and the
 * manifest's launcher activity must be the sign-in screen.
 */
package com.syberix.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflatesWithTheStandIns() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Reflection over the public static int fields of R.layout visits every layout;
        // getInt(null) reads the static id, and a FrameLayout parent with attachToRoot false
        // supplies layout params without adding the view to it.
        for (Field layout : R.layout.class.getFields()) {
            assertNotNull(layout.getName(), inflater.inflate(layout.getInt(null), new FrameLayout(activity), false));
        }
    }

    @Test
    public void launcherIsTheSignInScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves MAIN/LAUNCHER within this package only; the first match must be a_login.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals("com.syberix.doctor.a_login.a_login", found.get(0).activityInfo.name);
    }
}
