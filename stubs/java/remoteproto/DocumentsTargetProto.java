package remoteproto;

import com.google.protobuf.b_2;
import com.google.protobuf.d0_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's documents target proto: the resource names of the documents read. */
public final class DocumentsTargetProto extends b_2 {

    private List<String> documents = new ArrayList<>();

    public static d0_2 newBuilder() {
        return new d0_2(new DocumentsTargetProto(), false);
    }

    public int getDocumentsCount() {
        return documents.size();
    }

    public String getDocument() {
        return documents.get(0);
    }

    /** Adds to a copy of the list, so a message this one was copied from keeps its own. */
    public static void addDocuments(DocumentsTargetProto target, String name) {
        target.documents = new ArrayList<>(target.documents);
        target.documents.add(name);
    }
}
