package androidx.activity;

import app.codec.MessageCodec;

import local.Persistence;

import mutation.Mutation;
import mutation.MutationBatch;

/** The app's task group that persistence runs; the int picks the task. */
public final class d_2 implements Runnable {

    private final Object target;
    private final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                // Builds the overlays: each document's latest queued write, batches in order.
                Persistence persistence = (Persistence) ((MessageCodec) target).payload;
                persistence.overlays.clear();
                for (MutationBatch batch : persistence.batches) {
                    for (Mutation mutation : batch.mutations) {
                        persistence.overlays.put(mutation.key, mutation);
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown task " + kind);
        }
    }
}
