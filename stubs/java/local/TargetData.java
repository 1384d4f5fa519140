package local;

import com.google.protobuf.m_2;

import core.Target;

import model.SnapshotVersion;

/** Stand-in for Firestore's cached target: a target and how far it has been listened to. */
public final class TargetData {

    public final Target target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;
    public final SnapshotVersion snapshotVersion;
    public final SnapshotVersion lastLimboFreeSnapshotVersion;
    public final m_2 resumeToken;
    public final Integer expectedCount;

    public TargetData(Target target, int targetId, long sequenceNumber, QueryPurpose purpose,
            SnapshotVersion snapshotVersion, SnapshotVersion lastLimboFreeSnapshotVersion,
            m_2 resumeToken, Integer expectedCount) {
        // A null target, snapshot version or resume token is kept here, unlike Firestore, which
        // rejects each with a null check.
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }
}
