package state;

/**
 * The process-wide state the splash screens create once and share.
 */
public final class AppState {

    public static AppState instance;
}
