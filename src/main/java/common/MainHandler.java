package common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import app.startup.DbCopyTask;

/**
 * Tells the user, on the main thread, the version an update installed. Kind 2 follows a database
 * update, kind 3 an image database update.
 */
public final class MainHandler extends Handler {

    public final DbCopyTask task;
    public final int kind;

    public MainHandler(DbCopyTask task, Looper looper, int kind) {
        super(looper);
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        String version = msg.getData().getString("message");
        switch (kind) {
            case 3:
                Toast.makeText(task.context, "Image database updated to version " + version, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(task.context, "Database updated to version " + version, Toast.LENGTH_LONG).show();
        }
    }
}
