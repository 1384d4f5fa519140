/*
 * Tests MessageCodec both as a converter between model objects and protos and in the other roles
 * chosen by the integer passed to its constructor. Those roles are a change set that merges
 * document changes (0), a collection parent index (10) and an overlay task over a Persistence (9),
 * plus a static index-field decoder. Round trips encode, decode and compare fields. Failures go
 * through assertFails, which expects an AssertionError whose message contains the given text.
 */
package app.codec;

import static core.ChangeType.ADDED;
import static core.ChangeType.METADATA;
import static core.ChangeType.MODIFIED;
import static core.ChangeType.REMOVED;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import base.Timestamp;
import com.google.android.gms.common.internal.r_2;
import com.google.protobuf.c2_2;
import com.google.protobuf.m_2;
import core.*;
import indexproto.IndexFieldProto;
import indexproto.IndexProto;
import indexproto.SortOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import local.Persistence;
import local.QueryPurpose;
import local.TargetData;
import localproto.MaybeDocumentProto;
import localproto.TargetProto;
import localproto.WriteBatchProto;
import model.*;
import mutation.Mutation;
import mutation.MutationBatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import remoteproto.*;

@RunWith(RobolectricTestRunner.class)
public class MessageCodecModelTest {

    private static final String ROOT = "projects/p/databases/d/documents/";
    /**
     * Document names this codec encodes start with ROOT, as documentsRoundTrip checks.
     */
    private final MessageCodec codec = new MessageCodec(new r_2(new DatabaseId("p", "d")), 1);

    private static DocumentKey key(String path) {
        return new DocumentKey(ResourcePath.fromString(path));
    }

    private static SnapshotVersion version(long seconds) {
        // The tests read back only the seconds; the first argument is always 5.
        return new SnapshotVersion(new Timestamp(5, seconds));
    }

    private static MutableDocument found(Map<String, Object> fields) {
        return new MutableDocument(key("rooms/a")).markFound(version(7), ObjectValue.fromFields(fields));
    }

    private static Target target(String path, String group, List<Filter> filters, List<OrderBy> orderBys) {
        return new Target(ResourcePath.fromString(path), group, filters, orderBys, -1, null, null);
    }

    private TargetData listen(Target target) {
        // Target id 4, sequence number 12, version 20, limbo-free version 21 and the one-byte
        // resume token {9}; LISTEN is the only purpose that encodeTarget accepts.
        return new TargetData(target, 4, 12L, QueryPurpose.LISTEN, version(20), version(21), m_2.copyFrom(new byte[] {9}), null);
    }

    private Target roundTrip(Target target) {
        // Encodes as a listen target, decodes, and keeps only the target.
        return codec.decodeTarget(codec.encodeTarget(listen(target))).target;
    }

    private static void assertFails(String message, Runnable call) {
        // The codec's checks fail with AssertionError, not with an exception, so that is the type
        // expected here.
        AssertionError error = assertThrows(AssertionError.class, call::run);
        assertTrue(error.getMessage(), error.getMessage().contains(message));
    }

    @Test
    public void changeSetMergesEachHandledPair() {
        // old change, new change, merged change (null: the document drops out)
        ChangeType[][] cases = {{ADDED, METADATA, ADDED}, {MODIFIED, METADATA, MODIFIED},
            {METADATA, METADATA, METADATA}, {METADATA, MODIFIED, MODIFIED}, {METADATA, REMOVED, REMOVED},
            {MODIFIED, MODIFIED, MODIFIED}, {ADDED, MODIFIED, ADDED}, {ADDED, REMOVED, null},
            {MODIFIED, REMOVED, REMOVED}, {REMOVED, ADDED, MODIFIED}};
        // Each pair starts a fresh change set so that no case affects another. before and after
        // are separate objects, so assertSame can tell which document was kept.
        for (ChangeType[] c : cases) {
            MessageCodec changes = new MessageCodec(0);
            MutableDocument before = found(Map.of("v", 1L));
            MutableDocument after = found(Map.of("v", 2L));
            changes.mergeDocumentChange(new DocumentChange(c[0], before));
            changes.mergeDocumentChange(new DocumentChange(c[1], after));
            // payload holds the merged changes keyed by document key.
            DocumentChange merged = (DocumentChange) ((Map) changes.payload).get(key("rooms/a"));
            String pair = c[1] + " after " + c[0];
            if (c[2] == null) {
                assertNull(pair, merged);
            } else {
                assertEquals(pair, c[2], merged.type);
                // The merge keeps the newer document in every case except REMOVED after MODIFIED,
                // which keeps the earlier one; ADDED then MODIFIED gives ADDED holding after.
                assertSame(pair, c[0] == MODIFIED && c[1] == REMOVED ? before : after, merged.document);
            }
        }
        // Six rejected pairs: ADDED after anything but REMOVED, and anything but ADDED after
        // REMOVED.
        ChangeType[][] unsupported = {{ADDED, ADDED}, {MODIFIED, ADDED}, {METADATA, ADDED}, {REMOVED, REMOVED},
            {REMOVED, MODIFIED}, {REMOVED, METADATA}};
        for (ChangeType[] c : unsupported) {
            MessageCodec changes = new MessageCodec(0);
            changes.mergeDocumentChange(new DocumentChange(c[0], found(Map.of())));
            // The message names the new change first, then "after", then the old one.
            assertFails("Unsupported combination of changes " + c[1] + " after " + c[0],
                    () -> changes.mergeDocumentChange(new DocumentChange(c[1], found(Map.of()))));
        }
    }

    @Test
    public void documentsRoundTrip() {
        MutableDocument document = found(Map.of("name", "x"));
        // state is set by hand so that the round trip shows the decoder keeps it.
        document.state = 2;
        MaybeDocumentProto proto = codec.encodeDocument(document);
        assertEquals(ROOT + "rooms/a", proto.getDocument().getName());
        MutableDocument decoded = codec.decodeDocument(proto);
        assertTrue(decoded.isFound());
        assertEquals(2, decoded.state);
        assertEquals(Map.of("name", "x"), decoded.data.getProto().getMapValue().getFieldsMap());

        // A missing document keeps its key, documentType 3 and version seconds 9.
        MutableDocument missing = codec.decodeDocument(codec.encodeDocument(MutableDocument.newMissing(key("rooms/b"), version(9))));
        assertEquals(key("rooms/b"), missing.key);
        assertEquals(3, missing.documentType);
        assertEquals(9, missing.version.timestamp.seconds);

        // A document with documentType 4 and no data decodes with type 4 and state 2, even though
        // state was never set.
        MutableDocument unknown = new MutableDocument(key("rooms/c"));
        unknown.version = version(11);
        unknown.documentType = 4;
        unknown = codec.decodeDocument(codec.encodeDocument(unknown));
        assertEquals(4, unknown.documentType);
        assertEquals(2, unknown.state);
        assertEquals(11, unknown.version.timestamp.seconds);

        // A new document with no version or type cannot be encoded, and a proto from an untouched
        // builder cannot be decoded.
        assertFails("Cannot encode invalid document", () -> codec.encodeDocument(new MutableDocument(key("rooms/a"))));
        assertFails("Unknown MaybeDocument", () -> codec.decodeDocument((MaybeDocumentProto) MaybeDocumentProto.newBuilder().b()));
    }

    @Test
    public void targetsRoundTrip() {
        // The filters are a.b == 1 and c > 2; the target orders by c with direction 2, has limit
        // 10, starts at 3 inclusive and ends at 9 exclusive.
        List<Filter> filters = Arrays.asList(new Filter(FieldPath.parse("a.b"), "==", 1L), new Filter(FieldPath.parse("c"), ">", 2L));
        Target target = new Target(ResourcePath.fromString("rooms"), null, filters, singletonList(new OrderBy(2, FieldPath.parse("c"))),
                10, new Bound(singletonList(3L), true), new Bound(singletonList(9L), false));
        TargetData data = codec.decodeTarget(codec.encodeTarget(listen(target)));
        assertEquals(4, data.targetId);
        assertEquals(21, data.lastLimboFreeSnapshotVersion.timestamp.seconds);
        assertEquals(9, data.resumeToken.toByteArray()[0]);
        Target query = data.target;
        assertEquals(ResourcePath.fromString("rooms"), query.path);
        assertEquals(FieldPath.parse("a.b"), query.filters.get(0).field);
        assertEquals(2, query.orderBys.get(0).direction);
        assertEquals(10, query.limit);
        assertTrue(query.startAt.inclusive);
        assertFalse(query.endAt.inclusive);

        // A collection group target keeps both its group name and its parent path rooms/r1.
        Target group = roundTrip(target("rooms/r1", "messages", emptyList(), emptyList()));
        assertEquals("messages", group.collectionGroup);
        assertEquals(ResourcePath.fromString("rooms/r1"), group.path);

        // A target on rooms/a with no filters or orders comes back as a document query.
        Target document = roundTrip(target("rooms/a", null, emptyList(), emptyList()));
        assertTrue(document.isDocumentQuery());

        // An OR composite of the two filters decodes as one filter whose operator is "OR", not as
        // the two filters on their own.
        List<Filter> either = roundTrip(target("rooms", null, singletonList(new CompositeFilter(filters, "OR")), emptyList())).filters;
        assertEquals("a disjunction stays whole", "OR", either.get(0).operator);
    }

    @Test
    public void badTargetsFail() {
        Target rooms = target("rooms", null, emptyList(), singletonList(new OrderBy(1, FieldPath.parse("c"))));
        // Any purpose other than LISTEN is rejected when encoding.
        assertFails("Only queries with purpose LISTEN may be stored, got LIMBO_RESOLUTION", () -> codec.encodeTarget(
                new TargetData(rooms, 1, 1, QueryPurpose.LIMBO_RESOLUTION, version(1), version(1), null, null)));
        TargetProto proto = codec.encodeTarget(listen(rooms));
        StructuredQueryProto query = proto.getQuery().structuredQuery;
        // The encoded proto is changed in place. An unspecified direction alone fails decoding.
        query.orderBy.get(0).direction = OrderProto.Direction.DIRECTION_UNSPECIFIED;
        assertFails("Unrecognized direction DIRECTION_UNSPECIFIED", () -> codec.decodeTarget(proto));
        // The direction is still unspecified here, yet the expected message is the collection one,
        // so the from check runs before directions are read.
        query.from.add(query.from.get(0));
        assertFails("more than one collection", () -> codec.decodeTarget(proto));

        // A documents target that names two documents fails, and the message ends with the count
        // 2.
        TargetProto documents = codec.encodeTarget(listen(target("rooms/a", null, emptyList(), emptyList())));
        DocumentsTargetProto.addDocuments(documents.getDocuments(), ROOT + "rooms/b");
        assertFails("DocumentsTarget contained other than 1 document 2", () -> codec.decodeTarget(documents));
        // A target proto with neither a query nor documents set has type TARGETTYPE_NOT_SET.
        assertFails("Unknown targetType TARGETTYPE_NOT_SET", () -> codec.decodeTarget((TargetProto) TargetProto.newBuilder().b()));
    }

    private static WriteProto update(Map<String, Object> fields) {
        // Builds an update write of rooms/a holding the given fields.
        DocumentProto document = new DocumentProto();
        DocumentProto.setName(document, ROOT + "rooms/a");
        DocumentProto.mutableFields(document).putAll(fields);
        WriteProto write = new WriteProto();
        write.update = document;
        return write;
    }

    @Test
    public void batchMergesATransformIntoTheWriteBefore() {
        WriteBatchProto batch = new WriteBatchProto();
        batch.batchId = 3;
        batch.localWriteTime = new c2_2(40, 6);
        // The base write sets n to 1. The writes are a set of n to 2, an increment transform of n
        // on rooms/a, and a delete of rooms/b.
        batch.baseWrites.add(update(Map.of("n", 1L)));
        WriteProto set = update(Map.of("n", 2L));
        WriteProto transform = new WriteProto();
        FieldTransformProto increment = new FieldTransformProto("n", "increment");
        transform.transform = new WriteProto.Transform(ROOT + "rooms/a", singletonList(increment));
        WriteProto delete = new WriteProto();
        delete.delete = ROOT + "rooms/b";
        batch.writes.addAll(Arrays.asList(set, transform, delete));

        // Decoding folds the transform into the set before it, so three writes become two
        // mutations: the set carrying the increment at index 0 and the delete at index 1.
        MutationBatch decoded = codec.decodeBatch(batch);
        assertEquals(40, decoded.localWriteTime.seconds);
        assertEquals(Map.of("n", 1L), decoded.baseMutations.get(0).value.getProto().getMapValue().getFieldsMap());
        assertEquals(singletonList(increment), decoded.mutations.get(0).transforms);
        // The increment is placed on the decoded mutation, and updateTransforms of the stored
        // write stays empty.
        assertTrue("the stored write is left as it was", set.updateTransforms.isEmpty());
        assertEquals(key("rooms/b"), decoded.mutations.get(1).key);

        // The writes become delete, transform, delete, so the transform now follows a delete and
        // decoding fails.
        batch.writes.set(0, delete);
        assertFails("TransformMutation should be preceded by a patch or set mutation", () -> codec.decodeBatch(batch));
    }

    @Test
    public void collectionParentIndexKeepsEachParentOnce() {
        // Adding returns true only when the parent is new for that collection id.
        MessageCodec index = new MessageCodec(10);
        assertTrue(index.addDocumentToIndex(ResourcePath.fromString("rooms/r1/messages")));
        assertFalse(index.addDocumentToIndex(ResourcePath.fromString("rooms/r1/messages")));
        assertTrue(index.addDocumentToIndex(ResourcePath.fromString("rooms/r2/messages")));
        // A single-segment collection such as rooms is stored with ResourcePath.EMPTY as its
        // parent.
        assertTrue(index.addDocumentToIndex(ResourcePath.fromString("rooms")));
        Map<String, Set> parents = (Map) index.payload;
        // messages has two parents, rooms/r1 and rooms/r2; the repeated rooms/r1 was counted once.
        assertEquals(2, parents.get("messages").size());
        assertTrue(parents.get("rooms").contains(ResourcePath.EMPTY));
        // rooms/r1 is rejected as a collection path.
        assertFails("Expected a collection path.", () -> index.addDocumentToIndex(ResourcePath.fromString("rooms/r1")));
    }

    @Test
    public void overlayTaskKeepsEachDocumentsLatestWrite() {
        Persistence persistence = new Persistence();
        Mutation first = new Mutation(key("rooms/a"), null, emptyList());
        Mutation other = new Mutation(key("rooms/b"), null, emptyList());
        Mutation latest = new Mutation(key("rooms/a"), null, emptyList());
        // rooms/a is written in batch 1 and again in batch 2; rooms/b is written only in batch 1.
        persistence.batches.add(new MutationBatch(1, null, emptyList(), Arrays.asList(first, other)));
        persistence.batches.add(new MutationBatch(2, null, emptyList(), singletonList(latest)));
        // Three mutations over two keys leave two overlays, with rooms/a holding the mutation from
        // batch 2.
        new MessageCodec(persistence, 9).run();
        assertEquals(2, persistence.overlays.size());
        assertSame(latest, persistence.overlays.get(key("rooms/a")));
        assertSame(other, persistence.overlays.get(key("rooms/b")));
    }

    @Test
    public void indexFieldsBecomeOrderedSegments() {
        IndexProto index = new IndexProto();
        // The fields are f.g0 ascending with mode 1, f.g1 descending with mode 1, and f.g2
        // ascending with mode 2.
        for (int i = 0; i < 3; i++) {
            IndexFieldProto field = new IndexFieldProto();
            field.fieldPath = "f.g" + i;
            field.order = i == 1 ? SortOrder.DESCENDING : SortOrder.ASCENDING;
            field.mode = i == 2 ? 2 : 1;
            index.fields.add(field);
        }
        List<IndexSegment> segments = MessageCodec.decodeOrderBys(index);
        for (int i = 0; i < 3; i++) {
            assertEquals(FieldPath.parse("f.g" + i), segments.get(i).fieldPath);
            // The kinds come out as 1, 2 and 3: ascending gives 1, descending gives 2, and mode 2
            // gives 3 even though its order is ascending.
            assertEquals(i + 1, segments.get(i).kind);
        }
    }
}
