package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.startup.DbCopyTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.syberix.doctor.a_login.a_login;
import com.syberix.doctor.c_mainpage.main;
import com.syberix.doctor.z_old.splash2;

import data.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;

/**
 * The app's background steps; the kind picks the step. Kind 0 is a_login's first-launch setup,
 * 14 and 15 download an update for DbCopyTask, 16 ends main's back-press window, 18 and 20 go on
 * from the old splash screens.
 */
public final class i_2 implements Runnable, OnCompleteListener<Map<String, Object>> {

    public final Object target;
    public final int kind;

    public i_2(a_login activity) {
        this(activity, 0);
    }

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The settings URLs live in the app's Firestore document "url".
                FirebaseFirestore.b().a("url").a().addOnCompleteListener(this);
                break;
            case 14:
            case 15: {
                DbCopyTask task = (DbCopyTask) target;
                // Kind 14 fetches the database to tempdb, kind 15 the image database to t, where
                // copyFiles reads them.
                File file = kind == 14 ? new File(task.context.getFilesDir(), "tempdb")
                        : new File(task.context.getExternalFilesDir(null), "t");
                try (InputStream in = new URL(task.fileTag).openStream(); OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                } catch (Exception e) {
                    Log.w("i_2", "update download failed", e);
                    return;
                }
                task.copyFiles();
                if (kind == 14) {
                    DatabaseHelper.initialize(task.context);
                }
                break;
            }
            case 16:
                ((main) target).backPressedOnce = false;
                break;
            case 18:
                goOn(splash2.class);
                break;
            default:
                goOn(a_login.class);
        }
    }

    public void goOn(Class<?> next) {
        Activity activity = (Activity) target;
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }

    /**
     * Stores the settings document's URLs and records that the first launch is done; a failed read
     * leaves the flag set, so the next launch tries again.
     */
    @Override
    public void onComplete(Task<Map<String, Object>> task) {
        if (!task.isSuccessful()) {
            return;
        }
        Context context = (Context) target;
        SharedPreferences.Editor urls = context.getSharedPreferences("url", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> field : task.getResult().entrySet()) {
            urls.putString(field.getKey(), String.valueOf(field.getValue()));
        }
        urls.apply();
        context.getSharedPreferences("check_first_launching", Context.MODE_PRIVATE).edit()
                .putBoolean("FIRST_LAUNCH_KEY", false).apply();
    }
}
