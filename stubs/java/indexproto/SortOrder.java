package indexproto;

/** Stand-in for the index proto's field order. */
public enum SortOrder {
    ASCENDING, DESCENDING
}
