/*
 * Covers the path from sign-in through the wait screen to the main menu. Sign-in is driven by
 * taking the request a_login starts for a result, building SignInActivity with it and handing its
 * result back, with the account chosen through the doctor.signin.account system property. Each
 * test gets a temporary directory named through doctor.firestore.dir, whose .properties files the
 * tests expect the app to read. setUp and tearDown reset the Firebase field and both properties so
 * tests do not leak into each other, and await and prefs are shared with other test classes.
 */
package com.syberix.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.HttpServer;
import com.syberix.doctor.a_login.a_login;
import com.syberix.doctor.b_wait.a_wait;
import com.syberix.doctor.c_mainpage.main;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import p3.SignInActivity;

/** J1 sign-in, J2 first launch, J3 startup. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private File firestore;

    @Before
    public void setUp() throws Exception {
        // Field f is set to null before every test; one test below sets it to a token to reach the
        // already-signed-in path.
        FirebaseAuth.getInstance().f = null;
        firestore = Files.createTempDirectory("firestore").toFile();
        System.setProperty("doctor.firestore.dir", firestore.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("doctor.signin.account");
        System.clearProperty("doctor.firestore.dir");
    }

    /** Runs the main looper until the condition holds, while the app's own threads work. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times with a 20 ms sleep, about ten seconds in all, idling the main
        // looper each round so callbacks posted from background threads run; the final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Opens the named app-private preference file, the same file the app code gets under that
     * name.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private a_login signInWith(String account) {
        // FIRST_LAUNCH_KEY false is written before the activity is built, so these sign-in tests
        // skip the first-launch path.
        prefs("check_first_launching").edit().putBoolean("FIRST_LAUNCH_KEY", false).commit();
        // A null account leaves the property unset, which the failure test relies on.
        if (account != null) {
            System.setProperty("doctor.signin.account", account);
        }
        a_login login = Robolectric.buildActivity(a_login.class).setup().get();
        // button101 starts the sign-in request for a result; the request is taken from the shadow
        // and must target SignInActivity.
        login.findViewById(R.id.button101).performClick();
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SignInActivity.class.getName(), request.getComponent().getClassName());
        // SignInActivity is built with that request, and its result code and data are delivered
        // back to a_login; idling afterwards runs work posted by the result handler.
        Activity signIn = Robolectric.buildActivity(SignInActivity.class, request).setup().get();
        shadowOf(login).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void signingInOpensTheWaitScreen() {
        // A successful account opens the wait screen, finishes the login activity and leaves f
        // ending with the account string.
        a_login login = signInWith("me@example.com");
        assertEquals(a_wait.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(FirebaseAuth.getInstance().f.endsWith("me@example.com"));
    }

    @Test
    public void noAccountFailsWithAToastAndASignedInUserGoesStraightOn() {
        a_login login = signInWith(null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google Sign in Failed"));
        assertFalse(login.isFinishing());

        // With f set before creation, a fresh a_login goes to the wait screen by itself and
        // finishes.
        FirebaseAuth.getInstance().f = "token";
        a_login again = Robolectric.buildActivity(a_login.class).setup().get();
        assertEquals(a_wait.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void firstLaunchStoresTheSettingsUrlsOnce() throws Exception {
        // Here the first-launch flag is not written, so building a_login takes the first-launch
        // path; the test waits until the flag reads false, then expects the db_url from
        // url.properties in the url preferences.
        Files.writeString(new File(firestore, "url.properties").toPath(), "db_url=http://127.0.0.1:1/a\n");
        Robolectric.buildActivity(a_login.class).setup();
        await(() -> !prefs("check_first_launching").getBoolean("FIRST_LAUNCH_KEY", true));
        assertEquals("http://127.0.0.1:1/a", prefs("url").getString("db_url", null));
    }

    @Test
    public void reachableUrlsRecordTheDateAndStoreRemoteSettings() throws Exception {
        // Every path returns an XML map holding db_version 3, in the shape of a SharedPreferences
        // file.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<map><string name=\"db_version\">3</string></map>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // All three URLs point at the live server, so the wait screen can reach them.
        prefs("url").edit().putString("db_url", url).putString("imgdb_url", url).putString("all_data_single_url", url).commit();
        try {
            a_wait wait = Robolectric.buildActivity(a_wait.class).setup().get();
            // Once the wait screen finishes it must have started main, stored a date integer above
            // 20000000 and copied db_version "3" into data_xml.
            await(wait::isFinishing);
            assertEquals(main.class.getName(), shadowOf(wait).getNextStartedActivity().getComponent().getClassName());
            assertTrue(prefs("date").getInt("date", 0) > 20000000);
            assertEquals("3", prefs("data_xml").getString("db_version", null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableUrlsPastFifteenDaysShowTheNotice() throws Exception {
        // b.properties supplies the notice text, and db_url points at loopback port 1, where
        // nothing is served; the wait screen still finishes, the notice is toasted and no date is
        // stored, leaving the default 0.
        Files.writeString(new File(firestore, "b.properties").toPath(), "notice=Please renew\n");
        prefs("url").edit().putString("db_url", "http://127.0.0.1:1/").commit();
        a_wait wait = Robolectric.buildActivity(a_wait.class).setup().get();
        await(wait::isFinishing);
        await(() -> "Please renew".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, prefs("date").getInt("date", 0));
    }
}
