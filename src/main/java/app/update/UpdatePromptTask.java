/*
 * Compares the locally stored database versions with the remote ones that VersionCheckTask
 * gathered, and shows an Update/Cancel dialog for each one that is behind. The two checks are
 * independent, so zero, one or two dialogs can appear in one run. It reads owner's fields only
 * when it runs, so those fields must be set before it is posted, as VersionCheckTask.run does.
 */
package app.update;

import android.app.AlertDialog;
import android.content.Context;

public final class UpdatePromptTask implements Runnable {

    public final VersionCheckTask owner;

    public final int localDbVersion;

    public final int localImgDbVersion;

    public UpdatePromptTask(VersionCheckTask owner, int localDbVersion, int localImgDbVersion) {
        this.owner = owner;
        this.localDbVersion = localDbVersion;
        this.localImgDbVersion = localImgDbVersion;
    }

    @Override
    public void run() {
        final int dbVersion;
        final String dbUrl;
        final String imgDbUrl;

        dbVersion = owner.dbVersion;

        final Context context = owner.context;

        // The test is strictly less than: with local 1 and remote 2 a dialog appears, and with
        // equal versions or a higher local one it does not.
        if (localDbVersion < dbVersion) {

            dbUrl = owner.dbUrl;

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Database Update");
            builder.setMessage("A new version of the database is available. Do you want to update?");
            builder.setPositiveButton("Update", new UpdateClickListener(context, dbUrl, dbVersion, 1));
            builder.setNegativeButton("Cancel", new DismissListener(1));
            builder.create().show();
        }

        if (localImgDbVersion < owner.imgDbVersion) {
            // This is null when the "url" preferences hold no imgdb_url, and it is passed on
            // unchanged.
            imgDbUrl = owner.imgDbUrl;

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Image Database Update");
            builder.setMessage("A new version of the image database is available. Do you want to update?");
            builder.setPositiveButton("Update", new UpdateClickListener(context, imgDbUrl, owner.imgDbVersion, 0));
            builder.setNegativeButton("Cancel", new DismissListener(0));
            builder.create().show();
        }
    }
}
