package local;

/** Stand-in for Firestore's background task type: work the persistence layer schedules. */
public interface BackgroundTask extends Runnable {
}
