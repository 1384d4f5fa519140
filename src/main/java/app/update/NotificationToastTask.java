/*
 * Shows one notification text as a short toast using the owning VersionCheckTask's context, and
 * VersionCheckTask passes it to runOnUiThread. All three mode branches do the same thing: an empty
 * message shows nothing, while a null one throws NullPointerException at isEmpty.
 */
package app.update;

import android.widget.Toast;

public final class NotificationToastTask implements Runnable {

    public final int mode;

    public final VersionCheckTask owner;

    public final String message;

    public NotificationToastTask(VersionCheckTask owner, String message, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (!message.isEmpty())
                    Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
            break;
            case 1:
                if (!message.isEmpty())
                    Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
                break;
            default:
                if (!message.isEmpty())
                    Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
