/*
 * Checks the launch chain: splash1 must create the database helper and app state singletons, then
 * hand off to splash2 and finish. splash2 must in turn hand off to the sign-in screen. Hand-offs
 * are waited for by polling, since they don't happen at once.
 */
package com.syberix.doctor.z_old;

import static com.syberix.doctor.d_pharmacy.PharmacyTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syberix.doctor.a_login.a_login;

import data.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Polls up to 100 times, 20 ms apart, about 2 s in all, for the started activity. If none
     * arrives, next stays null and the test fails.
     */
    static String next(Activity splash) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void splashOneThenTwoThenSignIn() throws InterruptedException {
        // Clears both singletons so the assertions below prove splash1 creates them.
        DatabaseHelper.instance = null;
        AppState.instance = null;
        splash1 first = start(splash1.class, new Intent());
        assertNotNull(DatabaseHelper.instance);
        assertNotNull(AppState.instance);
        assertEquals(splash2.class.getName(), next(first));
        assertEquals(a_login.class.getName(), next(start(splash2.class, new Intent())));
    }
}
