package remoteproto;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's structured query proto: from, where, order by, limit and cursors. */
public final class StructuredQueryProto {

    public final List<CollectionSelectorProto> from = new ArrayList<>();
    public FilterProto where;
    public final List<OrderProto> orderBy = new ArrayList<>();
    public Int32Value limit;
    public Cursor startAt;
    public Cursor endAt;

    public int getFromCount() {
        return from.size();
    }

    public CollectionSelectorProto getFrom() {
        return from.get(0);
    }

    public boolean hasWhere() {
        return where != null;
    }

    public FilterProto getWhere() {
        return where;
    }

    public int getOrderByCount() {
        return orderBy.size();
    }

    public OrderProto getOrderBy(int index) {
        return orderBy.get(index);
    }

    public boolean hasLimit() {
        return limit != null;
    }

    public Int32Value getLimit() {
        return limit;
    }

    public boolean hasStartAt() {
        return startAt != null;
    }

    public Cursor getStartAt() {
        return startAt;
    }

    public boolean hasEndAt() {
        return endAt != null;
    }

    public Cursor getEndAt() {
        return endAt;
    }

    /** A field filter (field, op, value), or a composite one (op over filters). */
    public static final class FilterProto {

        public String fieldPath;
        public String op;
        public Object value;
        public List<FilterProto> filters;
    }

    /** Stand-in for the int32 wrapper proto. */
    public static final class Int32Value {

        private final int value;

        public Int32Value(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Stand-in for the cursor proto: values, and whether the position is before them. */
    public static final class Cursor {

        private final List<Object> values;
        private final boolean before;

        public Cursor(List<Object> values, boolean before) {
            this.values = values;
            this.before = before;
        }

        public List<Object> getValuesList() {
            return values;
        }

        public boolean getBefore() {
            return before;
        }
    }
}
