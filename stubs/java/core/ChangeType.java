package core;

/** Stand-in for Firestore's kinds of change a view sees for a document. */
public enum ChangeType {
    REMOVED, ADDED, MODIFIED, METADATA
}
