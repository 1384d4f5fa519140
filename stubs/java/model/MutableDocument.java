package model;

/**
 * Stand-in for Firestore's mutable document. documentType: 1 invalid, 2 found, 3 no document,
 * 4 unknown document; state: 1 synced, 2 with committed mutations (enums kept as 1 + ordinal).
 */
public final class MutableDocument implements Document {

    public final DocumentKey key;
    public SnapshotVersion version;
    public int documentType = 1;
    public int state = 1;
    public ObjectValue data = new ObjectValue();

    public MutableDocument(DocumentKey key) {
        this.key = key;
    }

    public static MutableDocument newMissing(DocumentKey key, SnapshotVersion version) {
        MutableDocument document = new MutableDocument(key);
        document.version = version;
        document.documentType = 3;
        return document;
    }

    public MutableDocument markFound(SnapshotVersion version, ObjectValue data) {
        this.version = version;
        this.data = data;
        documentType = 2;
        state = 1;
        return this;
    }

    public boolean isFound() {
        return documentType == 2;
    }
}
