package remote;

import collection.KeySet;

import core.ConnectionState;

import rpc.CallStatus;

import writes.BatchResult;

/** Stand-in for Firestore's remote store callback into the sync engine. */
public interface SyncCallback {

    void addMetadata(int targetId, CallStatus status);

    void addWatch(BatchResult batchResult);

    KeySet findTarget(int targetId);

    void registerListener(ConnectionState state);

    void removeMetadata(int targetId, CallStatus status);

    void removeWatch(BatchResult batchResult);
}
