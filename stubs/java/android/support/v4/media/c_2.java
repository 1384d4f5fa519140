package android.support.v4.media;

import remote.SyncCallback;

/** Stand-in for the remote store's handle on the sync engine callback it reports to. */
public final class c_2 {

    private final SyncCallback callback;

    public c_2(SyncCallback callback) {
        this.callback = callback;
    }

    public SyncCallback c() {
        return callback;
    }
}
