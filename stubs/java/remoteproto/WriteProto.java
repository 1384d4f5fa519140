package remoteproto;

import com.google.protobuf.b_2;
import com.google.protobuf.d0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firestore's write proto: one of an update (a document), a delete (a name) or a
 * transform, with the field transforms applied after an update.
 */
public final class WriteProto extends b_2 {

    public DocumentProto update;
    public String delete;
    public Transform transform;
    public List<FieldTransformProto> updateTransforms = new ArrayList<>();

    public static d0_2 newBuilder(WriteProto write) {
        return new d0_2(write, true);
    }

    public boolean hasUpdate() {
        return update != null;
    }

    public boolean hasTransform() {
        return transform != null;
    }

    public Transform getTransform() {
        return transform;
    }

    /** Adds to a copy of the list, so a message this one was copied from keeps its own. */
    public static void addUpdateTransforms(WriteProto write, FieldTransformProto fieldTransform) {
        write.updateTransforms = new ArrayList<>(write.updateTransforms);
        write.updateTransforms.add(fieldTransform);
    }

    /** Stand-in for the document transform proto: field transforms of one document. */
    public static final class Transform {

        public final String document;
        public final List<FieldTransformProto> fieldTransforms;

        public Transform(String document, List<FieldTransformProto> fieldTransforms) {
            this.document = document;
            this.fieldTransforms = fieldTransforms;
        }

        public List<FieldTransformProto> getFieldTransformsList() {
            return fieldTransforms;
        }
    }
}
