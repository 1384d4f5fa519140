package remoteproto;

/** Stand-in for Firestore's collection selector proto: a collection id, and whether it is a group. */
public final class CollectionSelectorProto {

    public String collectionId;
    public boolean allDescendants;

    public String getCollectionId() {
        return collectionId;
    }

    public boolean getAllDescendants() {
        return allDescendants;
    }
}
