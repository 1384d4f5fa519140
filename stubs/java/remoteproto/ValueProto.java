package remoteproto;

import java.util.Map;

/** Stand-in for Firestore's value proto, here the map value of a document's fields. */
public final class ValueProto {

    private final MapValue mapValue;

    public ValueProto(MapValue mapValue) {
        this.mapValue = mapValue;
    }

    public MapValue getMapValue() {
        return mapValue;
    }

    /** Stand-in for Firestore's map value proto: field names and their values. */
    public static final class MapValue {

        private final Map<String, Object> fields;

        public MapValue(Map<String, Object> fields) {
            this.fields = fields;
        }

        public Map<String, Object> getFieldsMap() {
            return fields;
        }
    }
}
