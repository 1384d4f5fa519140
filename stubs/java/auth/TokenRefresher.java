package auth;

import android.os.Handler;

import logging.Logger;

/**
 * Stand-in for Firebase Auth's token refresher: it posts its refresh task on a handler, after a
 * back-off in seconds, at the time it notes.
 */
public final class TokenRefresher {

    public static final Logger LOGGER = new Logger("TokenRefresher");

    public final Handler handler;
    public final Runnable refreshTask;
    public long delaySeconds;
    public long nextRefreshMillis;

    public TokenRefresher(Handler handler, Runnable refreshTask) {
        this.handler = handler;
        this.refreshTask = refreshTask;
    }
}
