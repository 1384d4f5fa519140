package compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Stand-in for the compat helper that binds a service with an executor (API 29 and later).
 */
public final class BindCompat {

    private BindCompat() {
    }

    public static boolean bindWithExecutor(int flags, Context context, Intent intent,
            ServiceConnection connection, java.util.concurrent.Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
