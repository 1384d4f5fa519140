/*
 * Moves a downloaded file to its final place on disk and records the new version in the "version"
 * preferences. It then posts the version, read back from those preferences, to a main-looper
 * handler as message 0 under "message". The constructor starts a background thread at once, so
 * creating the object begins the work. copyFiles streams the source to the target in 1024-byte
 * chunks, deletes the source and stores the version.
 */
package app.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import androidx.activity.i_2;

import common.MainHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DbCopyTask {

    public final int version;
    public final String fileTag;
    public final Context context;
    public final MainHandler handler;
    /**
     * Mode 1 gets handler kind 3 and runnable kind 15; every other mode gets 2 and 14. In
     * copyFiles, only mode 0 takes the database branch, so mode 2 pairs handler 2 with the image
     * copy.
     */
    public final int mode;

    public DbCopyTask(int newVersion, int mode, Context context, String targetTag) {
        this.mode = mode;
        switch (this.mode) {
            case 1: {
                // Every field is set before the thread starts, and Thread.start makes those writes
                // visible to the new thread.
                handler = new MainHandler(this, Looper.getMainLooper(), 3);
                version = newVersion;
                fileTag = targetTag;
                this.context = context;

                new Thread(new i_2(this, 15)).start();
                break;
            }

            default: {
                handler = new MainHandler(this, Looper.getMainLooper(), 2);
                version = newVersion;
                fileTag = targetTag;
                this.context = context;

                new Thread(new i_2(this, 14)).start();
            }
        }
    }

    // Mode 0 moves the downloaded database into place; any other mode moves the image archive.
    public final void copyFiles() {
        switch (this.mode) {
            case 0: {
                try {
                    File dbFile = new File(context.getFilesDir(), "tempdb");
                    File externalDbFile = new File(context.getExternalFilesDir(null), "tempdb");
                    File targetFile = new File(context.getFilesDir(), "a");
                    // try-with-resources closes both streams before the deletes below, even when a
                    // read or write fails.
                    try (FileInputStream fis = new FileInputStream(dbFile);
                         FileOutputStream fos = new FileOutputStream(targetFile)) {
                        byte[] buffer = new byte[1024];
                        int read;
                        // read returns -1 only at end of stream, so every chunk is copied,
                        // including a short last one, and only the bytes actually read are
                        // written.
                        while ((read = fis.read(buffer)) > -1) {
                            fos.write(buffer, 0, read);
                        }
                    }

                    // The version is stored only after the copy finishes. An IOException above
                    // skips this, so the old version stays recorded.
                    SharedPreferences.Editor editor = context.getSharedPreferences("version", Context.MODE_PRIVATE).edit();
                    editor.putInt("dbversion", version);
                    editor.apply();

                    dbFile.delete();
                    // Both the internal and the external tempdb files are removed; delete results
                    // are not checked.
                    externalDbFile.delete();

                    // apply updates the in-memory preferences at once, so this reads back
                    // the new version. The default of 1 applies only if nothing is stored.
                    String message = Integer.toString(context.getSharedPreferences("version", Context.MODE_PRIVATE).getInt("dbversion", 1));

                    Message msg = handler.obtainMessage(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("message", message);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    // IO failures are rethrown unchecked, so no message reaches the handler.
                    throw new RuntimeException(e);
                }
                break;
            }

            default: {
                try {
                    // Source and target are both in the app's external files directory. Unlike
                    // mode 0, the source is deleted before the version is stored.
                    File imgDbFile = new File(context.getExternalFilesDir(null), "t");
                    File codecFile = new File(context.getExternalFilesDir(null), "codec");
                    try (FileInputStream imgDbFIS = new FileInputStream(imgDbFile);
                         FileOutputStream codecFOS = new FileOutputStream(codecFile)) {
                        byte[] codecBuffer = new byte[1024];
                        int codecRead;
                        while ((codecRead = imgDbFIS.read(codecBuffer)) > -1) {
                            codecFOS.write(codecBuffer, 0, codecRead);
                        }
                    }

                    imgDbFile.delete();

                    SharedPreferences.Editor editor = context.getSharedPreferences("version", Context.MODE_PRIVATE).edit();
                    editor.putInt("imgdbversion", version);
                    editor.apply();

                    // As in mode 0, the default of 1 appears only when no value is stored.
                    String message = Integer.toString(context.getSharedPreferences("version", Context.MODE_PRIVATE).getInt("imgdbversion", 1));

                    Message msg = handler.obtainMessage(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("message", message);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
