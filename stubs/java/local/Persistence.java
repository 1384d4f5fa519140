package local;

import android.os.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.DocumentKey;

import mutation.Mutation;
import mutation.MutationBatch;

/**
 * Stand-in for Firestore's local persistence: the queued write batches, the overlays (the
 * latest pending write per document) built from them, and tasks run one at a time over both.
 */
public class Persistence {

    public final List<MutationBatch> batches = new ArrayList<>();
    public final Map<DocumentKey, Mutation> overlays = new HashMap<>();

    public synchronized void runTask(String action, Runnable task) {
        Trace.beginSection(action);
        try {
            task.run();
        } finally {
            Trace.endSection();
        }
    }
}
