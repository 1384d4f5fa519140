package sync;

import androidx.appcompat.widget.x_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * Told when the startup notice document is read (kind 1): its "notice" field goes into the popup,
 * which shows it. A failed read shows nothing.
 */
public final class CompletionListener implements OnCompleteListener<Map<String, Object>> {

    public final x_2 popup;
    public final int kind;

    public CompletionListener(x_2 popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Map<String, Object>> task) {
        if (task.isSuccessful() && task.getResult().get("notice") != null) {
            popup.show(String.valueOf(task.getResult().get("notice")));
        }
    }
}
