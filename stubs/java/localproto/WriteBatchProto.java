package localproto;

import com.google.protobuf.c2_2;

import java.util.ArrayList;
import java.util.List;

import remoteproto.WriteProto;

/** Stand-in for Firestore's cached write batch proto: its id, time, base writes and writes. */
public final class WriteBatchProto {

    public int batchId;
    /**
     * Unset, this reads as null, where a generated protobuf getter gives a default instance.
     */
    public c2_2 localWriteTime;
    public final List<WriteProto> baseWrites = new ArrayList<>();
    public final List<WriteProto> writes = new ArrayList<>();

    public int getBatchId() {
        return batchId;
    }

    public c2_2 getLocalWriteTime() {
        return localWriteTime;
    }

    public int getBaseWritesCount() {
        return baseWrites.size();
    }

    public WriteProto getBaseWrites(int index) {
        return baseWrites.get(index);
    }

    public int getWritesCount() {
        return writes.size();
    }

    public WriteProto getWrites(int index) {
        return writes.get(index);
    }
}
