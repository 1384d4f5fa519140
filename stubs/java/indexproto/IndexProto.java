package indexproto;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the index proto: the indexed fields in order. */
public final class IndexProto {

    public final List<IndexFieldProto> fields = new ArrayList<>();

    public List<IndexFieldProto> getFieldsList() {
        return fields;
    }
}
