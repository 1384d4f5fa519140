package remoteproto;

import com.google.protobuf.b_2;
import com.google.protobuf.c2_2;
import com.google.protobuf.d0_2;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firestore's document proto: its resource name, fields and update time. */
public final class DocumentProto extends b_2 {

    private String name;
    private Map<String, Object> fields = new HashMap<>();
    private c2_2 updateTime;

    public static d0_2 newBuilder() {
        return new d0_2(new DocumentProto(), false);
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getFieldsMap() {
        return fields;
    }

    public c2_2 getUpdateTime() {
        return updateTime;
    }

    public static void setName(DocumentProto document, String name) {
        document.name = name;
    }

    public static void setUpdateTime(DocumentProto document, c2_2 updateTime) {
        document.updateTime = updateTime;
    }

    /** The fields to edit: a copy, so a message this one was copied from keeps its own. */
    public static Map<String, Object> mutableFields(DocumentProto document) {
        document.fields = new HashMap<>(document.fields);
        return document.fields;
    }
}
