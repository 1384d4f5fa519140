/*
 * Reads update information from shared preferences and passes it to the UI. First it queues three
 * notification toasts with runOnUiThread. Then it stores the remote versions and download URLs in
 * fields and posts an UpdatePromptTask, which reads them, to the activity's handler. Local
 * versions come from the "version" file, notifications and remote versions from "data_xml", and
 * URLs from "url".
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.syberix.doctor.c_mainpage.main;


public final class VersionCheckTask implements Runnable {

    public String dbUrl;
    public String imgDbUrl;

    public int dbVersion;
    public int imgDbVersion;


    public final main activity;

    public final Context context;

    public VersionCheckTask(main activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {

        final int localDbVersion = context.getSharedPreferences("version", Context.MODE_PRIVATE).getInt("dbversion", 1);
        final int localImgDbVersion = context.getSharedPreferences("version", Context.MODE_PRIVATE).getInt("imgdbversion", 1);

        final SharedPreferences remoteInfoSharedPreferences = context.getSharedPreferences("data_xml", Context.MODE_PRIVATE);

        final String notification1 = remoteInfoSharedPreferences.getString("notification_1", "please turn on internet");
        final String notification2 = remoteInfoSharedPreferences.getString("notification_2", "please turn on internet");
        final String notification3 = remoteInfoSharedPreferences.getString("notification_3", "please turn on internet");

        activity.runOnUiThread(new NotificationToastTask(this, notification1, 0));
        activity.runOnUiThread(new NotificationToastTask(this, notification2, 1));
        activity.runOnUiThread(new NotificationToastTask(this, notification3, 2));

        // The stored versions must be decimal integer strings; anything else throws
        // NumberFormatException here, after the toasts are queued but before any prompt is posted.
        // With nothing stored, remote and local versions both default to 1, so no prompt appears.
        dbVersion = Integer.parseInt(remoteInfoSharedPreferences.getString("db_version", "1"));

        imgDbVersion = Integer.parseInt(remoteInfoSharedPreferences.getString("imgdb_version", "1"));

        dbUrl = context.getSharedPreferences("url", Context.MODE_PRIVATE).getString("db_url", null);
        imgDbUrl = context.getSharedPreferences("url", Context.MODE_PRIVATE).getString("imgdb_url", null);

        activity.handler.post(new UpdatePromptTask(this, localDbVersion, localImgDbVersion));
    }
}
