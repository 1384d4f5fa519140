package localproto;

import com.google.protobuf.b_2;
import com.google.protobuf.c2_2;
import com.google.protobuf.d0_2;

/** Stand-in for Firestore's cached proto of a document whose contents are unknown. */
public final class UnknownDocumentProto extends b_2 {

    /**
     * Unset, name and version read as null in this stub, unlike a generated protobuf message,
     * which gives default values.
     */
    private String name;
    private c2_2 version;

    public static d0_2 newBuilder() {
        return new d0_2(new UnknownDocumentProto(), false);
    }

    public String getName() {
        return name;
    }

    public c2_2 getVersion() {
        return version;
    }

    public static void setName(UnknownDocumentProto document, String name) {
        document.name = name;
    }

    public static void setVersion(UnknownDocumentProto document, c2_2 version) {
        document.version = version;
    }
}
