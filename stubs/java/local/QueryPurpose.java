package local;

/** Stand-in for Firestore's reasons a target is listened to. */
public enum QueryPurpose {
    LISTEN, LIMBO_RESOLUTION
}
