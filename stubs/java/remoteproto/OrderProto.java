package remoteproto;

/** Stand-in for Firestore's order proto: a field reference and a direction. */
public final class OrderProto {

    public FieldReference field;
    public Direction direction = Direction.DIRECTION_UNSPECIFIED;

    public FieldReference getField() {
        return field;
    }

    public Direction getDirection() {
        return direction;
    }

    public enum Direction {
        DIRECTION_UNSPECIFIED, ASCENDING, DESCENDING
    }

    /** Stand-in for the field reference proto: a dotted field path. */
    public static final class FieldReference {

        private final String fieldPath;

        public FieldReference(String fieldPath) {
            this.fieldPath = fieldPath;
        }

        public String getFieldPath() {
            return fieldPath;
        }
    }
}
