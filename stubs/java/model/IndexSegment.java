package model;

/** Stand-in for Firestore's index segment: a field and its kind (1 ascending, 2 descending, 3 contains). */
public final class IndexSegment {

    public final FieldPath fieldPath;
    public final int kind;

    public IndexSegment(FieldPath fieldPath, int kind) {
        this.fieldPath = fieldPath;
        this.kind = kind;
    }
}
