/*
 * Drives the main menu activity under Robolectric by tapping its cards, toolbar, drawer and back
 * key, then checking the next started activity or the latest toast. The await and prefs helpers
 * come from StartFlowTest, so these tests read and write the same app-private preference files the
 * app uses. The update tests write remote versions and URLs into those preferences before the
 * activity is built, because the prompts are awaited right after setup. One test serves a real
 * SQLite file from a local HTTP server and checks that the file becomes both the queried
 * dictionary database and the codec image file.
 */
package com.syberix.doctor;

import static com.syberix.doctor.StartFlowTest.await;
import static com.syberix.doctor.StartFlowTest.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.sun.net.httpserver.HttpServer;
import com.syberix.doctor.c_mainpage.main;
import com.syberix.doctor.d_pharmacy.pharmacy;
import com.syberix.doctor.e_drug.drugdetail;
import com.syberix.doctor.f_symptom.sym_main;
import com.syberix.doctor.g_disease.Disease;
import com.syberix.doctor.h_prescription.prescriptionmain;
import com.syberix.doctor.j_dict.Dict;
import data.DatabaseHelper;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J4 main menu, J5 version check and update. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Clicks the view, then compares the class of the intent the activity started next with the
     * expected screen; getNextStartedActivity removes that intent from the queue, so each call
     * sees only the launch caused by its own click.
     */
    private static void assertOpens(main activity, View tapped, Class<?> screen) {
        tapped.performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardsToolbarAndDrawerOpenTheirScreens() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        assertOpens(activity, activity.pharmacyCard, pharmacy.class);
        assertOpens(activity, activity.drugCard, drugdetail.class);
        assertOpens(activity, activity.diseaseCard, Disease.class);
        assertOpens(activity, activity.symptomsCard, sym_main.class);
        // The prescription card stays GONE after two toolbar taps and becomes VISIBLE on the
        // third, which also toasts the tap count "3".
        activity.toolbar.performClick();
        activity.toolbar.performClick();
        assertEquals(View.GONE, activity.prescriptionCard.getVisibility());
        activity.toolbar.performClick();
        assertEquals(View.VISIBLE, activity.prescriptionCard.getVisibility());
        assertEquals("3", ShadowToast.getTextOfLatestToast());
        assertOpens(activity, activity.prescriptionCard, prescriptionmain.class);
        // The first child of the navigation view is expected to open the dictionary screen.
        assertOpens(activity, activity.navigationView.getChildAt(0), Dict.class);
        // The only permission checked is the latest one the activity requested, here the external
        // storage write permission.
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // The first back press only shows the hint toast.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper by 2.1 s passes the two-second window, so the next press
        // counts as a new first press and does not finish; the press after it, with no time
        // advanced, does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsFollowTheirFlags() {
        // With default preferences the banner container holds one ad view.
        ViewGroup banner = Robolectric.buildActivity(main.class).setup().get().findViewById(R.id.banner_container_main);
        assertEquals(1, banner.getChildCount());
        // BannerMain is written as the string "false" and a fresh activity is built; the first
        // instance is not rechecked, so the flag is expected to take effect when the activity is
        // created.
        prefs("data_xml").edit().putString("BannerMain", "false").commit();
        banner = Robolectric.buildActivity(main.class).setup().get().findViewById(R.id.banner_container_main);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void newerVersionsPromptAndUpdateDownloadsIntoPlace() throws Exception {
        // Builds a small SQLite file whose dictdb table holds one row, "updated"; its raw bytes
        // are what the server returns for every path.
        File served = new File(RuntimeEnvironment.getApplication().getCacheDir(), "served");
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(served, null)) {
            db.execSQL("CREATE TABLE dictdb (word TEXT, detail TEXT)");
            db.execSQL("INSERT INTO dictdb VALUES ('updated', 'x')");
        }
        byte[] bytes = Files.readAllBytes(served.toPath());
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The declared length is the exact byte count, so the client receives the whole file.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both URLs point at the same server and both remote versions are 2 while the stored
        // versions default to 1, so two update prompts are expected; with InterstitialMain "false"
        // the dialog list is expected to hold just those two.
        prefs("url").edit().putString("db_url", url).putString("imgdb_url", url).commit();
        prefs("data_xml").edit().putString("db_version", "2").putString("imgdb_version", "2")
                .putString("InterstitialMain", "false").commit();
        // The helper is initialized here before the activity; the later check reads through
        // getInstance(null).
        DatabaseHelper.initialize(RuntimeEnvironment.getApplication());
        try {
            Robolectric.buildActivity(main.class).setup();
            // The dialogs appear asynchronously, so await idles the main looper until both exist;
            // index 0 is the database prompt, as the title check confirms, and index 1 is the
            // image prompt.
            await(() -> ShadowAlertDialog.getShownDialogs().size() == 2);
            AlertDialog database = (AlertDialog) ShadowAlertDialog.getShownDialogs().get(0);
            AlertDialog images = (AlertDialog) ShadowAlertDialog.getShownDialogs().get(1);
            assertEquals("Database Update", shadowOf(database).getTitle().toString());
            // Accepting the image prompt must record imgdbversion 2 in the version preferences;
            // that is awaited before the database prompt is accepted.
            images.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> prefs("version").getInt("imgdbversion", 1) == 2);
            database.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The database update ends with a toast naming version 2; the query then returns the
            // served row, and the codec file in external files has exactly the served length.
            await(() -> "Database updated to version 2".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("updated", DatabaseHelper.getInstance(null).queryList("SELECT word FROM dictdb").get(0));
            assertEquals(bytes.length, new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "codec").length());
        } finally {
            // Stopping with a delay of 0 shuts the server down even when an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void cancelDismissesThePrompt() throws Exception {
        // Only db_version is raised, so a single prompt appears; cancelling it must close it and
        // leave dbversion at its default of 1.
        prefs("data_xml").edit().putString("db_version", "2").putString("InterstitialMain", "false").commit();
        Robolectric.buildActivity(main.class).setup();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any work queued by the click run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals(1, prefs("version").getInt("dbversion", 1));
    }
}
