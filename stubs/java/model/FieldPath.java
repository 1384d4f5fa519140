package model;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Firestore's field path: a dot-separated path into a document's fields, held as
 * its segments.
 */
public final class FieldPath {

    private final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    public static FieldPath parse(String path) {
        return new FieldPath(Arrays.asList(path.split("\\.")));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPath && segments.equals(((FieldPath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
