package indexproto;

/** Stand-in for the index proto's field: its path, its mode (1 ordered, 2 array-contains) and order. */
public final class IndexFieldProto {

    public String fieldPath;
    public int mode = 1;
    public SortOrder order = SortOrder.ASCENDING;

    public String getFieldPath() {
        return fieldPath;
    }

    public int getMode() {
        return mode;
    }

    public SortOrder getOrder() {
        return order;
    }
}
