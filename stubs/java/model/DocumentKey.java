package model;

/**
 * Stand-in for Firestore's document key: the path of a document (an even number of segments),
 * ordered by that path.
 */
public final class DocumentKey implements Comparable<DocumentKey> {

    public static final DocumentKey EMPTY = new DocumentKey(ResourcePath.EMPTY);

    public final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        if (path.length() % 2 != 0) {
            throw new IllegalArgumentException("Not a document path: " + path);
        }
        this.path = path;
    }

    @Override
    public int compareTo(DocumentKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && path.equals(((DocumentKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
