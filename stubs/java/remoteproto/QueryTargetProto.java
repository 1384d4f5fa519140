package remoteproto;

/** Stand-in for Firestore's query target proto: a parent resource name and a structured query. */
public final class QueryTargetProto {

    public String parent;
    public StructuredQueryProto structuredQuery;

    public String getParent() {
        return parent;
    }

    public StructuredQueryProto getStructuredQuery() {
        return structuredQuery;
    }
}
