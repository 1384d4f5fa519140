package core;

import java.util.Collections;

import model.ResourcePath;

/** Stand-in for Firestore's query: here the plain query of a path. */
public final class Query {

    private final ResourcePath path;

    private Query(ResourcePath path) {
        this.path = path;
    }

    public static Query atPath(ResourcePath path) {
        return new Query(path);
    }

    public Target toTarget() {
        return new Target(path, null, Collections.emptyList(), Collections.emptyList(), -1L, null, null);
    }
}
