package model;

import base.Timestamp;

/** Stand-in for Firestore's snapshot version: the time a document or target was read. */
public final class SnapshotVersion {

    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
