/*
 * MessageCodec is one object whose int kind selects one of several unrelated roles, with payload
 * holding the state for that role. The roles are: a protobuf field writer over a t_2 output; a
 * reCAPTCHA task continuation; a token-refresh failure listener; a port source for a
 * ChannelConfig; a name/value header list; a stream request sender; a forwarder of sync callbacks;
 * and a serializer between local storage protos and documents, mutation batches and targets. It
 * also keeps three small collections: a map from collection id to parent paths, a TreeMap of
 * merged document changes keyed by document key, and an ArrayDeque stack of byte pieces. Every
 * method casts payload to the type its role needs. So the object must be built with the
 * constructor or kind matching the methods later called on it, or the cast fails with
 * ClassCastException.
 */
package app.codec;

import android.util.Log;

import auth.RecaptchaConfigException;
import auth.RefreshTask;
import auth.TokenRefresher;

import base.ServiceException;
import base.Timestamp;

import check.NullChecks;

import collection.KeySet;

import common.QueryBuilder;

import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.protobuf.c2_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.m_2;
import com.google.protobuf.t1_2;
import com.google.protobuf.u1_2;

import core.Bound;
import core.ChangeType;
import core.CompositeFilter;
import core.ConnectionState;
import core.DocumentChange;
import core.EmulatorConfig;
import core.Filter;
import core.OrderBy;
import core.Query;
import core.Target;

import encoding.TextEncoding;

import http.NameValueList;

import indexproto.IndexFieldProto;
import indexproto.IndexProto;
import indexproto.SortOrder;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import local.BackgroundTask;
import local.Persistence;
import local.QueryPurpose;
import local.TargetData;

import localproto.MaybeDocumentProto;
import localproto.NoDocumentProto;
import localproto.TargetProto;
import localproto.UnknownDocumentProto;
import localproto.WriteBatchProto;

import logging.Logger;

import model.DatabaseId;
import model.Document;
import model.DocumentKey;
import model.FieldPath;
import model.IndexSegment;
import model.MutableDocument;
import model.ObjectValue;
import model.ResourcePath;
import model.SnapshotVersion;

import mutation.MutationBatch;

import net.PortProvider;
import net.RecaptchaCall;

import remote.SyncCallback;

import remoteproto.CollectionSelectorProto;
import remoteproto.DocumentProto;
import remoteproto.DocumentsTargetProto;
import remoteproto.FieldTransformProto;
import remoteproto.OrderProto;
import remoteproto.QueryTargetProto;
import remoteproto.StructuredQueryProto;
import remoteproto.WriteProto;

import rpc.CallStatus;
import rpc.Headers;

import trace.Tracer;

import transport.ChannelConfig;
import transport.ClientStream;
import transport.Connection;

import writes.BatchResult;

public final class MessageCodec
        implements OnFailureListener, Continuation, SyncCallback, BackgroundTask, PortProvider {
    /**
     * Role selector read by then(), size() and toString(); the values used are 2, 3, 8, 10, 12,
     * 13, 14, 15, 16, 18 and 20.
     */
    public int kind;
    /**
     * Role state. Its runtime type must match what the called method casts it to, and that type is
     * fixed by the constructor used.
     */
    public Object payload;
    /**
     * Builds an empty container for the kind. Kind 10 gets the HashMap used by addDocumentToIndex,
     * and kind 15 gets the ArrayDeque used by pushRope. Kind 12 starts at DocumentKey.EMPTY, and
     * kind 13 leaves payload null. Every other kind gets the TreeMap used by mergeDocumentChange.
     */
    public MessageCodec(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                payload = new HashMap();
                break;
            case 12:
                payload = DocumentKey.EMPTY;
                break;
            case 13:
                break;
            case 15:
                payload = new ArrayDeque();
                break;
            default:
                payload = new TreeMap();
                break;
        }
    }
    /**
     * Kind 13 stays 13 and every other value becomes 12; for example (5, 0) yields kind 12 with
     * payload DocumentKey.EMPTY.
     */
    public MessageCodec(int kind, int variant){
        this(kind!=13?12:13);
    }
    /**
     * Kind 3 is the default branch of then(), which runs this action once the reCAPTCHA client
     * task succeeds.
     */
    public MessageCodec(RecaptchaAction recaptchaAction) {
        kind = 3;
        payload = recaptchaAction;
    }

    /**
     * The emulator config becomes the payload under kind 8.
     */
    public MessageCodec(EmulatorConfig emulator) {
        this(emulator, 8);
    }

    /**
     * toArray copies the alternating name, value entries into a new array, so later changes to the
     * list are not seen by size() or toString().
     */
    public MessageCodec(NameValueList qualityState) {
        kind = 20;
        List<String> namesAndValues = qualityState.namesAndValues;
        payload = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
    }
    public MessageCodec(NameValueList qualityState,int variant) {
        this(qualityState);
    }
    /**
     * Kind 14 makes this a protobuf field writer whose write methods all cast payload to t_2.
     */
    public MessageCodec(com.google.protobuf.t_2 output) {
        kind = 14;
        if (output != null) {
            this.payload = output;
            // Links the output back to this codec; writeGroupField hands this link (output.b) to
            // the schema when it writes a nested message.
            output.b = this;
        } else {
            throw new NullPointerException("output");
        }
    }

    /**
     * Kind 18 is the role that getPort() serves.
     */
    public MessageCodec(ChannelConfig channelConfig) {
        this(channelConfig,18);
    }

    public MessageCodec(Object payload) {
        this(15);
    }

    /**
     * Stores the payload unchanged under the given kind; for example, then() needs kind 2 with a
     * RecaptchaCall payload.
     */
    public MessageCodec(Object payload,int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 16 reports the size of an m_2 payload. Any other kind treats payload as a flat
     * name/value array and counts pairs, so 6 entries give 3 and a trailing unpaired name is not
     * counted.
     */
    public final int size() {
        switch (kind) {
            case 16:
                return ((com.google.protobuf.m_2) payload).size();
            default:
                return ((String[]) payload).length / 2;
        }
    }

    /**
     * Each SyncCallback method in this class forwards its arguments unchanged to the object
     * returned by c() on a c_2 payload.
     */
    @Override
    public final void addMetadata(int targetId, CallStatus status) {
        ((android.support.v4.media.c_2) payload).c().addMetadata(targetId, status);
    }

    @Override
    public final void addWatch(BatchResult batchResult) {
        ((android.support.v4.media.c_2) payload).c().addWatch(batchResult);
    }


    /**
     * Maps each index field to an IndexSegment kind. A mode equal to 2 gives kind 3; otherwise
     * ascending order gives 1 and any other order gives 2. For example, fields (a, ascending) and
     * (b, descending) yield [a:1, b:2], keeping the proto's field order.
     */
    public static ArrayList decodeOrderBys(IndexProto index) {
        ArrayList arrayList = new ArrayList();
        for (IndexFieldProto field : (Iterable<IndexFieldProto>) index.getFieldsList()) {
            FieldPath fieldPath = FieldPath.parse(field.getFieldPath());
            int segmentKind = 2;
            if (!QueryBuilder.same(field.getMode(),2)) {
                if (field.getOrder().equals(SortOrder.ASCENDING)) {
                    segmentKind = 1;
                }
            } else {
                segmentKind = 3;
            }
            arrayList.add(new IndexSegment(fieldPath, segmentKind));
        }
        return arrayList;
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) payload).h0(fieldNumber, value);
    }

    /**
     * ZigZag step before the shared 64-bit call: -1 becomes (-2)^(-1) = 1, 1 becomes 2 and -2
     * becomes 3, so small negatives stay small.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.t_2) payload).q0(fieldNumber, value << 1 ^ value >> 63);
    }

    @Override
    public final int getPort() {
        ChannelConfig channelConfig = (ChannelConfig) payload;
        // Ordinal 0 of the scheme gives 443 and ordinal 1 gives 80. Any other scheme raises
        // AssertionError rather than returning a port.
        switch (QueryBuilder.ordinal(channelConfig.scheme)) {
            case 0:
                return 443;
            case 1:
                return 80;
            default:
                throw new AssertionError(android.support.v4.media.a_2.A(channelConfig.scheme).concat(" not handled"));
        }
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((com.google.protobuf.t_2) payload).Z(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, m_2 value) throws IOException {
        ((com.google.protobuf.t_2) payload).b0(fieldNumber, value);
    }

    /**
     * Passes the raw IEEE-754 bit pattern, so NaN payloads and -0.0 keep their exact bits; it uses
     * the same call as writeFixed64.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        ((com.google.protobuf.t_2) payload).f0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Continuation for reCAPTCHA tasks. Kind 2 turns the token result into a wrapped call, and
     * every other kind treats payload as the RecaptchaAction to execute on a client.
     */
    @Override
    public final Object then(final Task task) {
        switch (this.kind){
            case 2:
                RecaptchaCall call = (RecaptchaCall)this.payload;
                String token;
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    NullChecks.checkNotNull(exception);
                    Log.e(
                            "RecaptchaCallWrapper",
                            "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
                    // On any failure the call proceeds with this placeholder token instead of
                    // failing; the error is only logged.
                    token = "NO_RECAPTCHA";
                } else {
                    token = ((String) task.getResult());
                }
                return call.withToken(token);
        }
        // A successful task supplies the client, and the returned task is the action's execution.
        // A plain failure is passed on as a failed Task.
        if (task.isSuccessful()) {
            return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) payload);
        } else {
            Exception exception = task.getException();
            NullChecks.checkNotNull(exception);
            if (!(exception instanceof RecaptchaConfigException)) {
                return Tasks.<String>forException(exception);
            } else {
                String logTag = "RecaptchaHandler";
                if (Log.isLoggable(logTag, Log.INFO)){
                    Log.i(logTag, "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
                }
                // Configuration errors do not fail the chain: the result completes with an empty
                // string, and logging depends on the INFO level being enabled for the tag.
                return Tasks.forResult("");
            }
        }
    }

    public final void writeVarint32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) payload).h0(fieldNumber, value);
    }

    public final void writeUInt32Field(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) payload).d0(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.t_2) payload).q0(fieldNumber, value);
    }
    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.t_2) payload).q0(fieldNumber, value);
    }
    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.t_2) payload).f0(fieldNumber, value);
    }
    public final void writeUInt64Field(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.t_2) payload).f0(fieldNumber, value);
    }

    /**
     * Raw float bits go through the same call as writeFixed32, so the value is written as its
     * 32-bit pattern.
     */
    public final void writeFloat(int fieldNumber, float value) throws IOException {
        ((com.google.protobuf.t_2) payload).d0(fieldNumber, Float.floatToRawIntBits(value));
    }
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) payload).o0(fieldNumber, value);
    }

    /**
     * 32-bit ZigZag: -3 becomes (-6)^(-1) = 5 and 3 becomes 6; the arithmetic shift by 31 spreads
     * the sign bit across all bits.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) payload).o0(fieldNumber, value << 1 ^ value >> 31);
    }
    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) payload).d0(fieldNumber, value);
    }

    /**
     * Brackets the nested message between two n0 calls on the same field number, passing 3 and
     * then 4. The message body is written in between by the schema.
     */
    public final void writeGroupField(int fieldNumber, u1_2 schema, Object value) throws IOException {
        com.google.protobuf.t_2 output = (com.google.protobuf.t_2) payload;
            com.google.protobuf.b_2 message = (com.google.protobuf.b_2) value;
            output.n0(fieldNumber, 3);
            // output.b is the codec the t_2 constructor of this class linked, so the schema writes
            // the nested fields back through these same write methods.
            schema.c(message, output.b);
            output.n0(fieldNumber, 4);

    }
    public final void writeGroup(int fieldNumber, u1_2 schema, Object value) throws IOException {
        ((com.google.protobuf.t_2) payload).j0(fieldNumber, (com.google.protobuf.b_2) value, schema);
    }

    /**
     * Builds the path as "/" plus the method descriptor's full name. For example, with bytes
     * present it becomes "/name?encoded", and the stream is flagged as having sent its payload.
     */
    public final void sendRequest(Headers headers, byte[] bytes) {
        Tracer.begin();
        String s = "/" + ((ClientStream) payload).descriptor.fullName;
        if (bytes != null) {
                ((ClientStream) payload).sentPayload = true;
                s = (s + "?") + TextEncoding.DEFAULT.encode(bytes);
        }

            // Headers are written while holding the connection lock, so writes from different
            // streams on one connection do not interleave. The finally block closes the trace even
            // when writing throws.
            try {
                synchronized (((ClientStream) payload).connection.lock) {
                    Connection.writeHeaders(((ClientStream) payload).connection, headers, s);
                }
            } finally {
                Tracer.end();
            }

    }
    @Override
    public final KeySet findTarget(int targetId) {
        return ((android.support.v4.media.c_2) payload).c().findTarget(targetId);
    }
    @Override
    public final void registerListener(ConnectionState state) {
        ((android.support.v4.media.c_2) payload).c().registerListener(state);
    }
    /**
     * Kind 20 prints one "name: value" line per pair; for example {"a","1","b","2"} prints "a:
     * 1\nb: 2\n". Other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (kind){
            case 20:
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < size(); i++) {
                // The bounds checks yield null for an index outside the array, so a missing entry
                // is printed as "null".
                String name = i * 2 >= 0 &&
                    i * 2 < ((String[])payload).length ? ((String[])payload)[i * 2] : null;
                stringBuilder.append(name).append(": ").append(
                        (((i * 2) + 1 >= 0 && (i * 2) +
                                1 < ((String[])payload).length)? ((String[])payload)[(i * 2) + 1] : null)).append("\n");
            }
            return stringBuilder.toString();
        }
        return super.toString();
    }



    @Override
    public final void onFailure(Exception e) {
        // Only ServiceException triggers a rescheduled refresh; other failures are ignored here.
        if (e instanceof ServiceException){
            Logger logger = TokenRefresher.LOGGER;
            logger.debug("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher refresher = ((RefreshTask) payload).refresher;
            // Example sequence: 30, 60, 120, 240, 480, 960, 960 and so on. A starting value
            // outside that list, such as 0 or 45, resets to 30.
            int delaySeconds = (int)refresher.delaySeconds;
            // Doubles the back-off up to 960 seconds, otherwise starts over at 30.
            refresher.delaySeconds = delaySeconds == 30 || delaySeconds == 60 || delaySeconds == 120 || delaySeconds == 240 || delaySeconds == 480?2*refresher.delaySeconds:delaySeconds == 960?960:30;
            // nextRefreshMillis records the wall-clock due time, for example now + 60000 for a
            // 60-second delay. The handler is posted with the same delay in milliseconds.
            long now = System.currentTimeMillis();
            refresher.nextRefreshMillis = now + (refresher.delaySeconds * 1000L);
            logger.debug("Scheduling refresh for " + refresher.nextRefreshMillis);
            refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L);
        }
    }

    @Override
    public final void removeMetadata(int targetId, CallStatus status) {
        ((android.support.v4.media.c_2) payload).c().removeMetadata(targetId,status);
    }
    @Override
    public final void removeWatch(BatchResult batchResult) {
        ((android.support.v4.media.c_2) payload).c().removeWatch(batchResult);
    }
    /**
     * Runs the payload's "build overlays" task through Persistence.runTask, with this codec passed
     * to the task object.
     */
    @Override
    public final void run() {
        ((Persistence) payload).runTask("build overlays", new androidx.activity.d_2(this, 16));
    }
    /**
     * Records that a collection id occurs under a parent path. For example "users/alice/posts"
     * adds parent "users/alice" under "posts". It returns false when that parent was already
     * recorded.
     */
    public final boolean addDocumentToIndex(ResourcePath doc){
        // A collection path has an odd segment count, such as 1 for "users" or 3 for
        // "users/alice/posts"; a document path fails this check.
        Assert.check(doc.length() % 2 == 1, "Expected a collection path.");
        String collectionId = doc.lastSegment();
        ResourcePath parent = (ResourcePath)doc.popLast();
        HashSet<ResourcePath> parents = (HashSet<ResourcePath>) ((HashMap<String, HashSet<ResourcePath>>)payload).get(collectionId);
        if(parents == null) {
            parents = new HashSet();
            ((HashMap<String, HashSet<ResourcePath>>)payload).put(collectionId, parents);
        }
        return parents.add(parent);
    }
    // Folds a new change for a document into the change already recorded for it.
    public final void mergeDocumentChange(DocumentChange change) {
        // Changes are keyed by the document's key in the TreeMap payload, so at most one merged
        // change is kept per document.
        Document document = change.document;
        DocumentKey key = ((MutableDocument)document).key;
        DocumentChange oldChange = (DocumentChange)((TreeMap)this.payload).get(key);
        // With no earlier change for the key, the new change is stored as it is.
        if (oldChange == null){
            ((TreeMap)this.payload).put(key, change);
            return;
        }
        ChangeType added = ChangeType.ADDED;
        ChangeType metadata = ChangeType.METADATA;
        ChangeType oldType = oldChange.type;
        ChangeType newType = change.type;
        // When the old change is METADATA and the new one is not ADDED, this block is skipped and
        // the new change simply replaces the old one; for example METADATA then MODIFIED stores
        // MODIFIED.
        if (newType == added || oldType != metadata)
        {
            ChangeType removed = ChangeType.REMOVED;
            // A metadata update keeps the earlier type with the newer document; for example ADDED
            // then METADATA stays ADDED. A REMOVED entry is excluded and falls through to the
            // cases below.
            if (newType == metadata && oldType != removed){
                change = new DocumentChange(oldType, document);
            }
            else {
                ChangeType modified = ChangeType.MODIFIED;
                // MODIFIED after MODIFIED stays MODIFIED, and MODIFIED after ADDED stays ADDED,
                // both with the new document. REMOVED after ADDED cancels the entry entirely, and
                // REMOVED after MODIFIED keeps the old document.
                if (newType == modified && oldType == modified){
                    change = new DocumentChange(modified, document);
                }
                else if (newType == modified && oldType == added){
                    change = new DocumentChange(added, document);
                }
                else if (newType == removed && oldType == added){
                    ((TreeMap)this.payload).remove(key);
                    return;
                }
                else if (newType == removed && oldType == modified){
                    change = new DocumentChange(removed, oldChange.document);
                }
                else{
                    // Only ADDED after REMOVED reaches MODIFIED. Other pairs that reach here, such
                    // as ADDED after ADDED, REMOVED after REMOVED or METADATA after REMOVED, are
                    // rejected.
                    if (newType != added || oldType != removed){
                        Assert.fail("Unsupported combination of changes %s after %s", newType, oldType);
                        throw null;
                    }
                    change = new DocumentChange(modified, document);
                }
            }
        }
        ((TreeMap)this.payload).put(key, change);
    }
    /**
     * Converts a stored document proto back into a MutableDocument, decoding its name and
     * timestamp through the r_2 payload. Case 0 is a missing document, case 1 a found one and case
     * 2 an unknown one.
     */
    public final MutableDocument decodeDocument(MaybeDocumentProto proto) {
        switch (QueryBuilder.ordinal(proto.getDocumentTypeCase())) {
            case 0:
                NoDocumentProto noDocument = proto.getNoDocument();
                boolean hasCommitted0 = proto.getHasCommittedMutations();
                DocumentKey key0 = ((r_2) this.payload).k(noDocument.getName());
                r_2 serializer0 = (r_2)this.payload;
                c2_2 readTime = noDocument.getReadTime();
                serializer0.getClass();
                MutableDocument document0 = MutableDocument.newMissing(key0, r_2.p(readTime));
                // State 2 marks a document that has committed mutations; encodeDocument writes it
                // back as hasCommittedMutations.
                if (hasCommitted0){
                    document0.state = 2;
                }
                return document0;
            case 1:
                DocumentProto documentProto = proto.getDocument();
                boolean hasCommitted1 = proto.getHasCommittedMutations();
                DocumentKey key1 = ((r_2) this.payload).k(documentProto.getName());
                r_2 serializer1 = (r_2)this.payload;
                c2_2 updateTime = documentProto.getUpdateTime();
                serializer1.getClass();
                SnapshotVersion version1 = r_2.p(updateTime);
                ObjectValue data = ObjectValue.fromFields(documentProto.getFieldsMap());
                MutableDocument document1 = new MutableDocument(key1);
                document1.markFound(version1, data);
                if (hasCommitted1){
                    document1.state = 2;
                }
                return document1;
            // An unknown document always gets state 2 and empty data, whatever the proto's flag.
            // Type 4 is what encodeDocument checks to write it back as an unknown document.
            case 2:
                UnknownDocumentProto unknownDocument = proto.getUnknownDocument();
                DocumentKey key2 = ((r_2) this.payload).k(unknownDocument.getName());
                r_2 serializer2 = (r_2)this.payload;
                c2_2 versionTime = unknownDocument.getVersion();
                serializer2.getClass();
                SnapshotVersion version2 = r_2.p(versionTime);
                MutableDocument document2 = new MutableDocument(key2);
                document2.version = version2;
                document2.documentType = 4;
                document2.data = new ObjectValue();
                document2.state= 2;
                return document2;
        }
        Assert.fail("Unknown MaybeDocument %s", proto);
        throw null;
    }
    /**
     * Inverse of decodeDocument. Type 3 is written as a no-document with a read time, a found
     * document with its fields and update time, and type 4 as an unknown document with its
     * version.
     */
    public final MaybeDocumentProto encodeDocument(Document document) {
        d0_2 builder = MaybeDocumentProto.newBuilder();
        boolean noDocument = QueryBuilder.same(((MutableDocument)document).documentType,3);
        DocumentKey key = ((MutableDocument)document).key;
        if (noDocument){
            d0_2 noDocumentBuilder = NoDocumentProto.newBuilder();
            String name = ((r_2)payload).s(key);
            noDocumentBuilder.d();
            NoDocumentProto.setName((NoDocumentProto)noDocumentBuilder.b, name);
            Timestamp timestamp = ((MutableDocument)document).version.timestamp;
            r_2 serializer = ((r_2)this.payload);
            serializer.getClass();
            c2_2 readTime = r_2.z(timestamp);
            noDocumentBuilder.d();
            NoDocumentProto.setReadTime((NoDocumentProto)noDocumentBuilder.b, readTime);
            NoDocumentProto noDocumentProto = (NoDocumentProto) noDocumentBuilder.b();
            builder.d();
            MaybeDocumentProto.setNoDocument((MaybeDocumentProto) builder.b, noDocumentProto);
        }
        else {
            if (((MutableDocument)document).isFound()){
                d0_2 documentBuilder = DocumentProto.newBuilder();
                String name = ((r_2)this.payload).s(key);
                documentBuilder.d();
                DocumentProto.setName((DocumentProto)documentBuilder.b, name);
                Map map = ((MutableDocument)document).data.getProto().getMapValue().getFieldsMap();
                documentBuilder.d();
                DocumentProto.mutableFields((DocumentProto)documentBuilder.b).putAll(map);
                Timestamp timestamp = ((MutableDocument)document).version.timestamp;
                r_2 serializer = ((r_2)this.payload);
                serializer.getClass();
                c2_2 updateTime = r_2.z(timestamp);
                documentBuilder.d();
                DocumentProto.setUpdateTime((DocumentProto)documentBuilder.b, updateTime);
                DocumentProto documentProto = (DocumentProto) documentBuilder.b();
                builder.d();
                MaybeDocumentProto.setDocument((MaybeDocumentProto) builder.b, documentProto);
            }
            else {
                // Any document that is neither type 3, found, nor type 4 cannot be stored and is
                // rejected.
                if (!QueryBuilder.same(((MutableDocument)document).documentType,4)){
                    Assert.fail("Cannot encode invalid document %s", document);
                    throw null;
                }
                d0_2 unknownBuilder = UnknownDocumentProto.newBuilder();
                String name = ((r_2)payload).s(key);
                unknownBuilder.d();
                UnknownDocumentProto.setName((UnknownDocumentProto)unknownBuilder.b, name);
                Timestamp timestamp = ((MutableDocument)document).version.timestamp;
                r_2 serializer = ((r_2)this.payload);
                serializer.getClass();
                c2_2 version = r_2.z(timestamp);
                unknownBuilder.d();
                UnknownDocumentProto.setVersion((UnknownDocumentProto)unknownBuilder.b, version);
                UnknownDocumentProto unknownDocument = (UnknownDocumentProto) unknownBuilder.b();
                builder.d();
                MaybeDocumentProto.setUnknownDocument((MaybeDocumentProto) builder.b, unknownDocument);
            }
        }
        // Only state 2 sets the committed flag, matching what decodeDocument turns back into state
        // 2.
        boolean hasCommitted = QueryBuilder.same(((MutableDocument)document).state,2);
        builder.d();
        MaybeDocumentProto.setHasCommittedMutations((MaybeDocumentProto) builder.b, hasCommitted);
        return (MaybeDocumentProto) builder.b();

    }

    /**
     * Rebuilds a mutation batch from the batch id, local write time, base writes and writes. Each
     * proto write is converted through the r_2 payload.
     */
    public final MutationBatch decodeBatch(WriteBatchProto batch) {
        int batchId = batch.getBatchId();
        r_2 serializer = (r_2)this.payload;
        c2_2 localWriteTime = batch.getLocalWriteTime();
        serializer.getClass();
        long seconds = localWriteTime.C();
        int nanos = localWriteTime.B();
        // The Timestamp constructor here takes nanos before seconds.
        Timestamp timestamp = new Timestamp(nanos,seconds);
        int baseWriteCount = batch.getBaseWritesCount();
        ArrayList list = new ArrayList(baseWriteCount);
        for (int i = 0; i < baseWriteCount; i = i + 1) {
            WriteProto baseWrite = batch.getBaseWrites(i);
            list.add(((r_2) this.payload).m(baseWrite));
        }
        int writeCount = batch.getWritesCount();
        ArrayList list2 = new ArrayList(writeCount);
        for(int i = 0; i < batch.getWritesCount(); ++i){
            WriteProto write = batch.getWrites(i);
            // Looks ahead one write so that a following transform write is absorbed rather than
            // decoded on its own.
            boolean nextIsTransform = i + 1 < batch.getWritesCount() && batch.getWrites(i + 1).hasTransform();
            if (!nextIsTransform) {
                list2.add(((r_2)this.payload).m(write));
            }
            else {
                // A transform write is merged into the patch or set write before it.
                Assert.check(batch.getWrites(i).hasUpdate(), "TransformMutation should be preceded by a patch or set mutation");
                d0_2 writeBuilder = WriteProto.newBuilder(write);
                for (FieldTransformProto fieldTransform : (Iterable<FieldTransformProto>) batch.getWrites(i + 1).getTransform().getFieldTransformsList()) {
                    writeBuilder.d();
                    WriteProto.addUpdateTransforms((WriteProto) writeBuilder.b,fieldTransform);
                }
                list2.add(((r_2)this.payload).m((WriteProto) writeBuilder.b()));
                // Skips the transform write just merged. For example [set A, transform A, patch B]
                // decodes to two mutations: set A carrying A's field transforms, then patch B.
                ++i;
            }
        }
        return new MutationBatch(batchId,timestamp,list,list2);

    }

    /**
     * Restores stored target metadata. The target is rebuilt from either a query target (case 0)
     * or a documents target (case 1), and any other case is rejected.
     */
    public final TargetData decodeTarget(TargetProto proto) {
        int targetId = proto.getTargetId();
        r_2 serializer = (r_2)this.payload;
        c2_2 snapshotTime = proto.getSnapshotVersion();
        serializer.getClass();
        SnapshotVersion snapshotVersion = r_2.p(snapshotTime);
        r_2 serializer2 = (r_2)this.payload;
        c2_2 limboFreeTime = proto.getLastLimboFreeSnapshotVersion();
        serializer2.getClass();
        SnapshotVersion limboFreeVersion = r_2.p(limboFreeTime);
        m_2 resumeToken = proto.getResumeToken();
        long sequenceNumber = proto.getLastListenSequenceNumber();
        int targetType = proto.getTargetTypeCase().ordinal();
        Target target;
        switch (targetType) {

            default:
                Assert.fail("Unknown targetType %d", proto.getTargetTypeCase());
                throw null;
            case 0:
                r_2 serializer3 = (r_2)this.payload;
                QueryTargetProto queryTarget = proto.getQuery();
                serializer3.getClass();
                String parent = queryTarget.getParent();
                StructuredQueryProto structuredQuery = queryTarget.getStructuredQuery();
                ResourcePath parentPath = r_2.n(parent);
                ResourcePath path;
                // A four-segment parent decodes to the empty path; other parents go through r_2.B.
                if (parentPath.length() == 4) {
                    path = ResourcePath.EMPTY;
                } else {
                    path = r_2.B(parentPath);
                }
                String collectionGroup = null;
                int fromCount = structuredQuery.getFromCount();
                // At most one collection selector is accepted. With allDescendants false the
                // collection id is appended to the path; for example parent "users/alice" and
                // collection "posts" give path "users/alice/posts" with no collection group.
                if (fromCount > 0){
                    Assert.check(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.");
                    CollectionSelectorProto from = structuredQuery.getFrom();
                    boolean allDescendants = from.getAllDescendants();
                    collectionGroup = from.getCollectionId();
                    if (!allDescendants){
                        path = (ResourcePath)path.append(collectionGroup);
                        collectionGroup = null;
                    }
                }
                List filters;
                // Without a where clause the filter list is empty. A single filter, or a composite
                // that cannot be flattened, becomes a one-element list.
                if (structuredQuery.hasWhere()){
                    Filter filter = r_2.j(structuredQuery.getWhere());
                    filters = Collections.singletonList(filter);
                    if (filter instanceof CompositeFilter){
                        CompositeFilter compositeFilter = (CompositeFilter)filter;
                        // Only a conjunction of plain filters is flattened.
                        boolean flat = true;
                        for (Object child : compositeFilter.filters) {
                            if (child instanceof CompositeFilter) {
                                flat = false;
                            }
                        }
                        if (flat && compositeFilter.isConjunction()) {
                            filters = compositeFilter.getFilters();
                        }
                    }
                } else {
                    filters = Collections.emptyList();
                }
                int orderByCount = structuredQuery.getOrderByCount();
                List orderBys;
                if (orderByCount > 0) {
                    ArrayList decodedOrderBys = new ArrayList(orderByCount);
                    for (int i = 0; i < orderByCount; i++) {
                        OrderProto order = structuredQuery.getOrderBy(i);
                        FieldPath fieldPath = FieldPath.parse(order.getField().getFieldPath());
                        int directionOrdinal = order.getDirection().ordinal();
                        int direction;
                        // Direction ordinal 1 maps to 1 and ordinal 2 maps to 2. Anything else,
                        // including ordinal 0, is rejected.
                        if (directionOrdinal == 1) {
                            direction = 1;
                        } else if (directionOrdinal == 2) {
                            direction = 2;
                        } else {
                            Assert.fail("Unrecognized direction %d", order.getDirection());
                            throw null;
                        }
                        decodedOrderBys.add(new OrderBy(direction, fieldPath));
                    }
                    orderBys = decodedOrderBys;
                } else {
                    orderBys = Collections.emptyList();
                }
                // -1 marks a query without a limit.
                long limit = structuredQuery.hasLimit() ? structuredQuery.getLimit().getValue() : -1L;
                Bound startAt = structuredQuery.hasStartAt() ? new Bound(structuredQuery.getStartAt().getValuesList(),structuredQuery.getStartAt().getBefore()) : null;
                // The end bound's before flag is stored inverted, while the start bound keeps its
                // flag as read.
                Bound endAt = structuredQuery.hasEndAt() ? new Bound(structuredQuery.getEndAt().getValuesList(),!structuredQuery.getEndAt().getBefore()): null;
                target = new Target(path,collectionGroup, filters, orderBys, limit, startAt, endAt);
                break;
            case 1:
                r_2 serializer4 = (r_2)this.payload;
                DocumentsTargetProto documentsTarget = proto.getDocuments();
                serializer4.getClass();
                int documentCount = documentsTarget.getDocumentsCount();
                // Exactly one document name is required; for example a proto with zero or two
                // names fails here.
                Assert.check(documentCount == 1,"DocumentsTarget contained other than 1 document %d", documentCount);
                ResourcePath documentPath = r_2.n(documentsTarget.getDocument());
                target = Query.atPath(documentPath.length() == 4 ? ResourcePath.EMPTY : r_2.B(documentPath)).toTarget();
                break;
        }
            // Every decoded target gets purpose LISTEN, which matches the only purpose
            // encodeTarget accepts.
            return new TargetData(target, targetId, sequenceNumber, QueryPurpose.LISTEN,snapshotVersion,limboFreeVersion,resumeToken,null);

    }

    // Rebalances byte string pieces on a stack ordered by rope depth.
    public final void pushRope(m_2 piece) {
        // When piece.p() holds, the piece is placed on the stack directly, possibly after
        // combining it with smaller pieces on top. Otherwise a t1_2 is split and its two halves
        // are pushed left first.
        if (piece.p()) {
            int size = piece.size();
            // On a miss, binarySearch returns -(insertionPoint)-1, and the next two lines turn
            // that into insertionPoint-1. For example a size between l[3] and l[4] gives -5, then
            // 3.
            int depth = Arrays.binarySearch(t1_2.l, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int minLength = t1_2.y(depth + 1);
            // An empty stack, or a top piece at least y(depth+1) in size, takes the piece without
            // any combining.
            if (((ArrayDeque)this.payload).isEmpty() || ((m_2)((ArrayDeque)this.payload).peek()).size() >= minLength){
                ((ArrayDeque)this.payload).push(piece);
                return;
            }
            // Pops every stack piece smaller than y(depth) into left. Each earlier piece is passed
            // as the first constructor argument, so the pieces keep their push order.
            int smallerLength = t1_2.y(depth);
            m_2 left = (m_2)((ArrayDeque)this.payload).pop();
            while (!((ArrayDeque)this.payload).isEmpty() && ((m_2)((ArrayDeque)this.payload).peek()).size() < smallerLength){
                m_2 next = (m_2)((ArrayDeque)this.payload).pop();
                left = new t1_2(next, left);
            }
            // After joining with the new piece, keeps absorbing stack pieces smaller than the
            // limit computed from the combined rope.d, then pushes the result as one entry.
            t1_2 rope = new t1_2(left, piece);
            while (!((ArrayDeque)this.payload).isEmpty()){
                int ropeDepth = Arrays.binarySearch(t1_2.l, rope.d);
                if (ropeDepth < 0) {
                    ropeDepth++;
                    ropeDepth = -ropeDepth - 1;
                }
                ropeDepth++;
                int nextLength = t1_2.y(ropeDepth);
                if (((m_2)((ArrayDeque)this.payload).peek()).size() < nextLength){
                    m_2 next = (m_2)((ArrayDeque)this.payload).pop();
                    rope = new t1_2(next, rope);
                }
                else {
                    break;
                }
            }
            ((ArrayDeque)this.payload).push(rope);
            return;
        }
        // Both halves are pushed recursively, so a nested t1_2 is flattened into leaf pieces in
        // left-to-right order.
        if (piece instanceof t1_2)
        {
            t1_2 rope = (t1_2)piece;
            pushRope(rope.e);
            pushRope(rope.i);
            return;
        }
        throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + String.valueOf(piece.getClass()));
    }

    /**
     * Stores target metadata: id, sequence number, both snapshot versions and the resume token. It
     * is followed by a documents target or a query target.
     */
    public final TargetProto encodeTarget(TargetData targetData) {
        Object[] objArray = new Object[2];
        objArray[0] = QueryPurpose.LISTEN;
        objArray[1] = targetData.purpose;
        // Only LISTEN targets may be stored; any other purpose fails this check before any field
        // is written.
        Assert.check(objArray[0].equals(targetData.purpose),"Only queries with purpose %s may be stored, got %s", objArray);
        d0_2 builder = TargetProto.newBuilder();
        builder.d();
        TargetProto.setTargetId((TargetProto) builder.b, targetData.targetId);
        builder.d();
        TargetProto.setLastListenSequenceNumber((TargetProto) builder.b, targetData.sequenceNumber);
        Timestamp timestamp = targetData.snapshotVersion.timestamp;
        r_2 serializer = ((r_2)this.payload);
        serializer.getClass();
        c2_2 snapshotVersion = r_2.z(timestamp);
        builder.d();
        TargetProto.setSnapshotVersion((TargetProto) builder.b, snapshotVersion);
        r_2 serializer2 = ((r_2)this.payload);
        Timestamp timestamp2 = targetData.lastLimboFreeSnapshotVersion.timestamp;
        serializer2.getClass();
        c2_2 snapshotVersion2 = r_2.z(timestamp2);
        builder.d();
        TargetProto.setLastLimboFreeSnapshotVersion((TargetProto) builder.b, snapshotVersion2);
        builder.d();
        TargetProto.setResumeToken((TargetProto) builder.b, targetData.resumeToken);
        Target target = targetData.target;
        // A document query is stored as a documents target with one name built from the database
        // id and the target path; decodeTarget requires exactly that single name.
        if(target.isDocumentQuery()){
            r_2 serializer3 = (r_2)this.payload;
            serializer3.getClass();
            d0_2 documentsBuilder = DocumentsTargetProto.newBuilder();
            String name = r_2.x((DatabaseId)serializer3.b, target.path);
            documentsBuilder.d();
            DocumentsTargetProto.addDocuments((DocumentsTargetProto) documentsBuilder.b, name);
            DocumentsTargetProto documentsTarget = (DocumentsTargetProto) documentsBuilder.b();
            builder.d();
            TargetProto.setDocuments((TargetProto) builder.b, documentsTarget);
        }
        else {
            QueryTargetProto queryTarget = ((r_2)this.payload).w(target);
            builder.d();
            TargetProto.setQuery((TargetProto) builder.b, queryTarget);
        }
        return (TargetProto) builder.b();
    }


}
