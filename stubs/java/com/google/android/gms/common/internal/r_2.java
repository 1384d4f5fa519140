package com.google.android.gms.common.internal;

import base.Timestamp;

import com.google.protobuf.c2_2;

import core.CompositeFilter;
import core.Filter;
import core.OrderBy;
import core.Target;

import java.util.ArrayList;

import model.DatabaseId;
import model.DocumentKey;
import model.FieldPath;
import model.ObjectValue;
import model.ResourcePath;
import model.SnapshotVersion;

import mutation.Mutation;

import remoteproto.CollectionSelectorProto;
import remoteproto.DocumentProto;
import remoteproto.OrderProto;
import remoteproto.QueryTargetProto;
import remoteproto.StructuredQueryProto;
import remoteproto.StructuredQueryProto.FilterProto;
import remoteproto.WriteProto;

/**
 * Stand-in for Firestore's remote serializer (b: the database): resource names
 * (projects/P/databases/D/documents/PATH), timestamps, writes, filters and query targets.
 */
public final class r_2 {

    public final DatabaseId b;

    public r_2(DatabaseId databaseId) {
        b = databaseId;
    }

    public static c2_2 z(Timestamp timestamp) {
        return new c2_2(timestamp.seconds, timestamp.nanos);
    }

    public static SnapshotVersion p(c2_2 proto) {
        return new SnapshotVersion(new Timestamp(proto.B(), proto.C()));
    }

    public static String x(DatabaseId databaseId, ResourcePath path) {
        String name = "projects/" + databaseId.projectId + "/databases/" + databaseId.databaseId + "/documents";
        return path.length() == 0 ? name : name + "/" + path;
    }

    public String s(DocumentKey key) {
        return x(b, key.path);
    }

    public DocumentKey k(String name) {
        // Firestore's serializer asserts that the name's project and database match this
        // serializer's own database before keeping the path; this stub keeps the document path of
        // a name from any database.
        return new DocumentKey(B(n(name)));
    }

    /** The segments of a resource name, which starts projects/P/databases/D. */
    public static ResourcePath n(String name) {
        ResourcePath path = ResourcePath.fromString(name);
        if (path.length() < 4 || !path.getSegment(0).equals("projects") || !path.getSegment(2).equals("databases")) {
            throw new IllegalArgumentException("Invalid resource name: " + name);
        }
        return path;
    }

    /** The path after a resource name's documents segment. */
    public static ResourcePath B(ResourcePath name) {
        if (name.length() < 5 || !name.getSegment(4).equals("documents")) {
            throw new IllegalArgumentException("Not a document resource name: " + name);
        }
        return name.popFirst(5);
    }

    public Mutation m(WriteProto write) {
        // The update mask and current-document precondition are not read, so every update becomes
        // one mutation carrying all of its fields; Firestore's serializer makes a patch mutation
        // when a mask is present and also decodes verify writes, which reach the exception below
        // here.
        if (write.hasUpdate()) {
            DocumentProto update = write.update;
            return new Mutation(k(update.getName()), ObjectValue.fromFields(update.getFieldsMap()), write.updateTransforms);
        }
        if (write.delete != null) {
            return new Mutation(k(write.delete), null, write.updateTransforms);
        }
        throw new IllegalArgumentException("Unknown mutation operation");
    }

    public static Filter j(FilterProto proto) {
        if (proto.filters == null) {
            return new Filter(FieldPath.parse(proto.fieldPath), proto.op, proto.value);
        }
        ArrayList<Filter> filters = new ArrayList<>();
        for (FilterProto child : proto.filters) {
            filters.add(j(child));
        }
        return new CompositeFilter(filters, proto.op);
    }

    private static FilterProto encodeFilter(Filter filter) {
        FilterProto proto = new FilterProto();
        proto.op = filter.operator;
        if (filter instanceof CompositeFilter) {
            proto.filters = new ArrayList<>();
            for (Filter child : ((CompositeFilter) filter).filters) {
                proto.filters.add(encodeFilter(child));
            }
        } else {
            proto.fieldPath = filter.field.toString();
            proto.value = filter.value;
        }
        return proto;
    }

    public QueryTargetProto w(Target target) {
        QueryTargetProto proto = new QueryTargetProto();
        StructuredQueryProto query = new StructuredQueryProto();
        CollectionSelectorProto from = new CollectionSelectorProto();
        if (target.collectionGroup != null) {
            proto.parent = x(b, target.path);
            from.collectionId = target.collectionGroup;
            from.allDescendants = true;
        } else {
            proto.parent = x(b, target.path.popLast());
            from.collectionId = target.path.lastSegment();
        }
        query.from.add(from);
        if (target.filters.size() == 1) {
            query.where = encodeFilter(target.filters.get(0));
        } else if (target.filters.size() > 1) {
            query.where = encodeFilter(new CompositeFilter(target.filters, "AND"));
        }
        for (OrderBy orderBy : target.orderBys) {
            OrderProto order = new OrderProto();
            order.field = new OrderProto.FieldReference(orderBy.field.toString());
            order.direction = OrderProto.Direction.values()[orderBy.direction];
            query.orderBy.add(order);
        }
        if (target.limit != -1) {
            query.limit = new StructuredQueryProto.Int32Value((int) target.limit);
        }
        if (target.startAt != null) {
            query.startAt = new StructuredQueryProto.Cursor(target.startAt.values, target.startAt.inclusive);
        }
        if (target.endAt != null) {
            query.endAt = new StructuredQueryProto.Cursor(target.endAt.values, !target.endAt.inclusive);
        }
        proto.structuredQuery = query;
        return proto;
    }
}
