package core;

import java.util.List;

import model.ResourcePath;

/** Stand-in for Firestore's query target: what a query reads, as the backend sees it. */
public final class Target {

    public final ResourcePath path;
    public final String collectionGroup;
    public final List<Filter> filters;
    public final List<OrderBy> orderBys;
    public final long limit;
    public final Bound startAt;
    public final Bound endAt;

    public Target(ResourcePath path, String collectionGroup, List<Filter> filters,
            List<OrderBy> orderBys, long limit, Bound startAt, Bound endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    /** Whether the target reads the one document at its path. */
    public boolean isDocumentQuery() {
        return path.length() % 2 == 0 && collectionGroup == null && filters.isEmpty();
    }
}
