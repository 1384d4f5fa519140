package localproto;

import com.google.protobuf.b_2;
import com.google.protobuf.c2_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.m_2;

import remoteproto.DocumentsTargetProto;
import remoteproto.QueryTargetProto;

/**
 * Stand-in for Firestore's cached target proto: a query or documents target and its state (an
 * unset time or token reads as zero or empty).
 */
public final class TargetProto extends b_2 {

    private int targetId;
    private long lastListenSequenceNumber;
    private c2_2 snapshotVersion = new c2_2(0, 0);
    private c2_2 lastLimboFreeSnapshotVersion = new c2_2(0, 0);
    private m_2 resumeToken = m_2.copyFrom(new byte[0]);
    private QueryTargetProto query;
    private DocumentsTargetProto documents;

    public static d0_2 newBuilder() {
        return new d0_2(new TargetProto(), false);
    }

    public int getTargetId() {
        return targetId;
    }

    public long getLastListenSequenceNumber() {
        return lastListenSequenceNumber;
    }

    public c2_2 getSnapshotVersion() {
        return snapshotVersion;
    }

    public c2_2 getLastLimboFreeSnapshotVersion() {
        return lastLimboFreeSnapshotVersion;
    }

    public m_2 getResumeToken() {
        return resumeToken;
    }

    public TargetTypeCase getTargetTypeCase() {
        return query != null ? TargetTypeCase.QUERY
                : documents != null ? TargetTypeCase.DOCUMENTS : TargetTypeCase.TARGETTYPE_NOT_SET;
    }

    /**
     * When documents is set, or neither kind is, this stub gives null here, unlike a generated
     * protobuf message, whose getter for an unset oneof field gives its default instance.
     */
    public QueryTargetProto getQuery() {
        return query;
    }

    /**
     * Likewise null here when query is set or neither is, where a generated protobuf message gives
     * a default instance.
     */
    public DocumentsTargetProto getDocuments() {
        return documents;
    }

    public static void setTargetId(TargetProto target, int targetId) {
        target.targetId = targetId;
    }

    public static void setLastListenSequenceNumber(TargetProto target, long sequenceNumber) {
        target.lastListenSequenceNumber = sequenceNumber;
    }

    public static void setSnapshotVersion(TargetProto target, c2_2 version) {
        target.snapshotVersion = version;
    }

    public static void setLastLimboFreeSnapshotVersion(TargetProto target, c2_2 version) {
        target.lastLimboFreeSnapshotVersion = version;
    }

    public static void setResumeToken(TargetProto target, m_2 resumeToken) {
        target.resumeToken = resumeToken;
    }

    public static void setQuery(TargetProto target, QueryTargetProto query) {
        target.query = query;
        target.documents = null;
    }

    public static void setDocuments(TargetProto target, DocumentsTargetProto documents) {
        target.documents = documents;
        target.query = null;
    }

    public enum TargetTypeCase {
        QUERY, DOCUMENTS, TARGETTYPE_NOT_SET
    }
}
