package localproto;

import com.google.protobuf.b_2;
import com.google.protobuf.c2_2;
import com.google.protobuf.d0_2;

/** Stand-in for Firestore's cached proto of a document known not to exist. */
public final class NoDocumentProto extends b_2 {

    /**
     * Unset, name and readTime read as null in this stub, unlike a generated protobuf message,
     * whose getters give default values.
     */
    private String name;
    private c2_2 readTime;

    public static d0_2 newBuilder() {
        return new d0_2(new NoDocumentProto(), false);
    }

    public String getName() {
        return name;
    }

    public c2_2 getReadTime() {
        return readTime;
    }

    public static void setName(NoDocumentProto document, String name) {
        document.name = name;
    }

    public static void setReadTime(NoDocumentProto document, c2_2 readTime) {
        document.readTime = readTime;
    }
}
