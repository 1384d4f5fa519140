package androidx.appcompat.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * The startup notice popup. It may be made off the main thread, and its notice outlives the
 * screen that asked for it.
 */
public final class x_2 {

    public final Context context;

    public x_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
