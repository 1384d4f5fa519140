package remoteproto;

/** Stand-in for Firestore's field transform proto: a field and the server-side operation on it. */
public final class FieldTransformProto {

    public final String fieldPath;
    public final String operation;

    public FieldTransformProto(String fieldPath, String operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
