/*
 * Starts a database copy when the Update button of an update prompt is clicked, then closes the
 * dialog and toasts a reminder to stay connected.
 */
package app.update;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import app.startup.DbCopyTask;

public final class UpdateClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final Context context;

    public final String url;

    public final int version;

    public UpdateClickListener(Context context, String url, int version, int mode) {
        this.mode = mode;
        this.context = context;
        this.url = url;
        this.version = version;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (mode) {
            case 0:
                // Mode 0 passes 1 as DbCopyTask's second argument and other modes pass 0;
                // UpdatePromptTask uses mode 0 for the image database and mode 1 for the main
                // database.
                new DbCopyTask(version, 1, context, url);
                if (dialog != null) {
                    dialog.dismiss();
                }

                Toast.makeText(context, "please stay connected during version update", Toast.LENGTH_SHORT).show();

                break;
            default:
                new DbCopyTask(version, 0, context, url);
                if (dialog != null) {
                    dialog.dismiss();
                }

                Toast.makeText(context, "please stay connected during version update", Toast.LENGTH_SHORT).show();

        }
    }
}
