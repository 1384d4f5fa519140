package model;

import java.util.HashMap;
import java.util.Map;

import remoteproto.ValueProto;

/** Stand-in for Firestore's object value: a document's fields, kept as a map value proto. */
public final class ObjectValue {

    private final ValueProto proto;

    public ObjectValue() {
        this(new HashMap<>());
    }

    private ObjectValue(Map<String, Object> fields) {
        proto = new ValueProto(new ValueProto.MapValue(fields));
    }

    public static ObjectValue fromFields(Map<String, Object> fields) {
        return new ObjectValue(new HashMap<>(fields));
    }

    public ValueProto getProto() {
        return proto;
    }
}
