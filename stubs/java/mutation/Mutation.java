package mutation;

import java.util.List;

import model.DocumentKey;
import model.ObjectValue;

import remoteproto.FieldTransformProto;

/**
 * Stand-in for Firestore's mutation: a write to one document, setting its fields (null for a
 * delete) and applying field transforms.
 */
public final class Mutation {

    public final DocumentKey key;
    public final ObjectValue value;
    public final List<FieldTransformProto> transforms;

    public Mutation(DocumentKey key, ObjectValue value, List<FieldTransformProto> transforms) {
        this.key = key;
        this.value = value;
        this.transforms = transforms;
    }
}
