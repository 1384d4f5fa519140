package core;

import java.util.List;

/** Stand-in for Firestore's composite filter: filters joined by AND or OR. */
public final class CompositeFilter extends Filter {

    public final List<Filter> filters;

    public CompositeFilter(List<Filter> filters, String operator) {
        super(null, operator, null);
        this.filters = filters;
    }

    public boolean isConjunction() {
        return "AND".equals(operator);
    }

    public List<Filter> getFilters() {
        return filters;
    }
}
