/*
 * Runs the startup checks on the calling thread, then hands off to the main activity. It reads
 * three URLs from the "url" preferences, checks them with DataFetcher and takes element 0 of each
 * result as a flag. When all three flags are true, it records today as a yyyyMMdd integer.
 * Otherwise, once the gap from the stored value passes 15, it starts a Firestore task with a
 * CompletionListener. Finally it builds a DataFetcher for the all-data URL, initializes the
 * database and image cache, starts main and finishes the context, which must be an Activity.
 */
package app.startup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.widget.x_2;

import com.syberix.doctor.c_mainpage.main;
import com.google.firebase.firestore.FirebaseFirestore;

import common.DataFetcher;

import sync.CompletionListener;

import data.DatabaseHelper;
import data.ImageCache;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class StartupTask implements Runnable {
    public final Context context;
    public boolean dbEnabled;
    public boolean imgDbEnabled;
    public boolean codecEnabled;
    public String allDataUrl;
    public String dbUrl;
    public String imgDbUrl;

    public StartupTask(Context context) {
        WeakReference<Context> weakContext = new WeakReference<>(context);
        this.context = weakContext.get();
    }

    @Override
    public final void run() {
        // A missing key gives a null URL, which is passed to DataFetcher as it is.
        allDataUrl = context.getSharedPreferences("url", Context.MODE_PRIVATE).getString("all_data_single_url", null);

        dbUrl = context.getSharedPreferences("url", Context.MODE_PRIVATE).getString("db_url", null);
        imgDbUrl = context.getSharedPreferences("url", Context.MODE_PRIVATE).getString("imgdb_url", null);

        ArrayList dbCheck;
        DataFetcher checkDb = new DataFetcher(25);
        DataFetcher checkImgDb = new DataFetcher(25);
        DataFetcher checkCodecDb = new DataFetcher(25);
        dbCheck = checkDb.check(dbUrl);
        ArrayList imgDbCheck = checkImgDb.check(imgDbUrl);
        ArrayList codecDbCheck = checkCodecDb.check(imgDbUrl);

        // Each check result must hold a Boolean at index 0, or the cast or unboxing throws.
        dbEnabled = (Boolean) dbCheck.get(0);
        imgDbEnabled = (Boolean) imgDbCheck.get(0);
        codecEnabled = (Boolean) codecDbCheck.get(0);

        int date = context.getSharedPreferences("date", Context.MODE_PRIVATE).getInt("date", 0);
        // The gap is computed on the raw yyyyMMdd integers. With no stored date, the default 0
        // makes any current value exceed 15.
        boolean isDateExpired = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())) - date > 15;
        if (codecEnabled && dbEnabled && imgDbEnabled) {
            SharedPreferences.Editor editor = context.getSharedPreferences("date", Context.MODE_PRIVATE).edit();
            // The date is refreshed only when all three checks pass, so a failure is measured from
            // the last fully passed check.
            editor.putInt("date", Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())));
            editor.apply();
        } else if (isDateExpired) {
            x_2 popupMessage = new x_2(context);
            // The popup object goes to the listener, which runs when the task completes.
            FirebaseFirestore.b().a("b").a().addOnCompleteListener(new CompletionListener(popupMessage, 1));
        }

        DataFetcher oldDb;
        oldDb = new DataFetcher(context, allDataUrl);
        // Both are initialized before main is started.
        DatabaseHelper.initialize(context);
        ImageCache.initialize(context);

        context.startActivity(new Intent(context, main.class));
        ((Activity) context).finish();
    }
}
