package core;

import model.FieldPath;

/** Stand-in for Firestore's query filter: a field compared with a value by an operator. */
public class Filter {

    public final FieldPath field;
    public final String operator;
    public final Object value;

    public Filter(FieldPath field, String operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }
}
