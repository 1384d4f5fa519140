package core;

/** Stand-in for Firestore's online state that sync listeners are told about. */
public enum ConnectionState {
    ONLINE, OFFLINE
}
