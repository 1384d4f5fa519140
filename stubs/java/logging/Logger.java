package logging;

import android.util.Log;

/** Stand-in for Firebase's logger: debug lines under one tag. */
public final class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
