package core;

import java.util.List;

/** Stand-in for Firestore's query bound: cursor values and whether the bound includes them. */
public final class Bound {

    public final List<Object> values;
    public final boolean inclusive;

    public Bound(List<Object> values, boolean inclusive) {
        this.values = values;
        this.inclusive = inclusive;
    }
}
