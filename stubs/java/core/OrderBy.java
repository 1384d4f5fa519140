package core;

import model.FieldPath;

/** Stand-in for Firestore's order-by: a field and a direction (1 ascending, 2 descending). */
public final class OrderBy {

    public final int direction;
    public final FieldPath field;

    public OrderBy(int direction, FieldPath field) {
        this.direction = direction;
        this.field = field;
    }
}
