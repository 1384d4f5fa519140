package model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firestore's resource path: a slash-separated document or collection path, held
 * as its segments.
 */
public final class ResourcePath implements Comparable<ResourcePath> {

    public static final ResourcePath EMPTY = new ResourcePath(new ArrayList<>());

    private final List<String> segments;

    private ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    /**
     * This stub drops every empty segment, so a path with a double slash splits like one with a
     * single slash, unlike Firestore, which throws for a path that contains a double slash.
     */
    public static ResourcePath fromString(String path) {
        ArrayList<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new ResourcePath(segments);
    }

    public int length() {
        return segments.size();
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    public String lastSegment() {
        return segments.get(segments.size() - 1);
    }

    public ResourcePath popLast() {
        return new ResourcePath(new ArrayList<>(segments.subList(0, segments.size() - 1)));
    }

    public ResourcePath popFirst(int count) {
        return new ResourcePath(new ArrayList<>(segments.subList(count, segments.size())));
    }

    public ResourcePath append(String segment) {
        ArrayList<String> joined = new ArrayList<>(segments);
        joined.add(segment);
        return new ResourcePath(joined);
    }

    @Override
    public int compareTo(ResourcePath other) {
        for (int i = 0; i < length() && i < other.length(); i++) {
            int order = getSegment(i).compareTo(other.getSegment(i));
            if (order != 0) {
                return order;
            }
        }
        return Integer.compare(length(), other.length());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourcePath && segments.equals(((ResourcePath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
