package localproto;

import com.google.protobuf.b_2;
import com.google.protobuf.d0_2;

import remoteproto.DocumentProto;

/**
 * Stand-in for Firestore's cached document proto: one of a missing (case 1), found (2) or
 * unknown (3) document; 4 when none is set.
 */
public final class MaybeDocumentProto extends b_2 {

    private int documentTypeCase = 4;
    private b_2 documentType;
    private boolean hasCommittedMutations;

    public static d0_2 newBuilder() {
        return new d0_2(new MaybeDocumentProto(), false);
    }

    public int getDocumentTypeCase() {
        return documentTypeCase;
    }

    /**
     * When another case or none is set, this getter and the two below throw ClassCastException or
     * give null, unlike protobuf, which gives the default instance.
     */
    public NoDocumentProto getNoDocument() {
        return (NoDocumentProto) documentType;
    }

    public DocumentProto getDocument() {
        return (DocumentProto) documentType;
    }

    public UnknownDocumentProto getUnknownDocument() {
        return (UnknownDocumentProto) documentType;
    }

    public boolean getHasCommittedMutations() {
        return hasCommittedMutations;
    }

    public static void setNoDocument(MaybeDocumentProto proto, NoDocumentProto document) {
        proto.documentTypeCase = 1;
        proto.documentType = document;
    }

    public static void setDocument(MaybeDocumentProto proto, DocumentProto document) {
        proto.documentTypeCase = 2;
        proto.documentType = document;
    }

    public static void setUnknownDocument(MaybeDocumentProto proto, UnknownDocumentProto document) {
        proto.documentTypeCase = 3;
        proto.documentType = document;
    }

    public static void setHasCommittedMutations(MaybeDocumentProto proto, boolean committed) {
        proto.hasCommittedMutations = committed;
    }
}
