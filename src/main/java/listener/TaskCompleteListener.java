package listener;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.syberix.doctor.b_wait.a_wait;

/**
 * Told when a sign-in task completes (kind 7, a_login's Firebase sign-in): done opens a_wait and
 * closes the sign-in screen, failed says so.
 */
public final class TaskCompleteListener implements OnCompleteListener {

    public final Activity activity;
    public final int kind;

    public TaskCompleteListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.startActivity(new Intent(activity, a_wait.class));
            activity.finish();
        } else {
            Toast.makeText(activity, "Authentication failed: " + task.getException(), Toast.LENGTH_LONG).show();
        }
    }
}
