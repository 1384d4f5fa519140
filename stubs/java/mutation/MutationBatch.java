package mutation;

import java.util.List;

import base.Timestamp;

/** Stand-in for Firestore's mutation batch: the writes a user made at once, in order. */
public final class MutationBatch {

    public final int batchId;
    public final Timestamp localWriteTime;
    public final List<Mutation> baseMutations;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, Timestamp localWriteTime, List<Mutation> baseMutations,
            List<Mutation> mutations) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }
}
