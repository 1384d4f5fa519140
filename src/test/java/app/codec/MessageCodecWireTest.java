/*
 * Exercises MessageCodec around several collaborators: a protobuf output writer, a stack of rope
 * pieces, reCAPTCHA task continuations, a token-refresh failure listener, a header list, a channel
 * config, a sync-callback forwarder and a client stream. Each test builds one codec around a
 * hand-made collaborator. It then checks the bytes or text that come out, or the calls that reach
 * the collaborator.
 */
package app.codec;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.c_2;
import auth.RecaptchaConfigException;
import auth.RefreshTask;
import auth.TokenRefresher;
import base.ServiceException;
import collection.KeySet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.protobuf.c2_2;
import com.google.protobuf.m_2;
import com.google.protobuf.t1_2;
import com.google.protobuf.t_2;
import com.google.protobuf.u1_2;
import core.ConnectionState;
import http.NameValueList;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.List;
import net.RecaptchaCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import remote.SyncCallback;
import rpc.CallStatus;
import rpc.Headers;
import transport.ChannelConfig;
import transport.ClientStream;
import transport.Connection;

@RunWith(RobolectricTestRunner.class)
public class MessageCodecWireTest {

    @Test
    public void fieldsAreWrittenInTheWireFormat() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        MessageCodec writer = new MessageCodec(new t_2(bytes));
        // Writes the nested message as fields 1 and 2; in the expected bytes its body is
        // 08ac021007, which is 300 as the varint ac02 followed by 7.
        u1_2 timestamp = (message, w) -> {
            w.writeInt64(1, ((c2_2) message).C());
            w.writeInt32(2, ((c2_2) message).B());
        };
        writer.writeInt32(1, 150);
        writer.writeInt32(2, -1);
        writer.writeSInt32(3, -2);
        writer.writeSInt64(4, -3);
        writer.writeBool(5, true);
        writer.writeFixed32(6, 1);
        writer.writeFloat(8, 1f);
        writer.writeDouble(9, 1d);
        writer.writeBytes(10, m_2.copyFrom("hi".getBytes()));
        writer.writeEnum(11, -1);
        writer.writeGroupField(14, timestamp, new c2_2(300, 7));
        writer.writeGroup(15, timestamp, new c2_2(300, 7));
        // Each chunk is a tag byte and a value in protobuf wire form: 150 is 9601, and an int32 -1
        // is sign-extended to ten bytes while the enum -1 takes five. Sint fields use zigzag, so
        // -2 is 03 and -3 is 05. Fixed32, float and double values are little-endian. Field 14 sits
        // between group tags 73 and 74, and field 15 is length-delimited as 7a 05.
        assertEquals("089601" + "10ffffffffffffffffff01" + "1803" + "2005" + "2801" + "3501000000" + "450000803f"
                + "49000000000000f03f" + "52026869" + "58ffffffff0f" + "73" + "08ac021007" + "74" + "7a05" + "08ac021007",
                HexFormat.of().formatHex(bytes.toByteArray()));
    }

    private static m_2 piece(String text) {
        return m_2.copyFrom(text.getBytes());
    }

    private static String text(MessageCodec balancer) {
        StringBuilder text = new StringBuilder();
        // Reads the deque from its last element to its first, so the text lists pieces in that
        // order, each followed by '|'.
        for (Iterator<m_2> it = ((ArrayDeque<m_2>) balancer.payload).descendingIterator(); it.hasNext(); ) {
            m_2 piece = it.next();
            assertTrue(piece.p());
            text.append(new String(piece.toByteArray())).append('|');
        }
        return text.toString();
    }

    @Test
    public void ropePiecesAreBalancedByDepth() {
        MessageCodec balancer = new MessageCodec(15);
        for (String part : new String[] {"abc", "def", "ghijklmnopqrstuvwxyz", "0"}) {
            balancer.pushRope(piece(part));
        }
        // The first three pushes merge into one 26-character piece, while the single "0" stays
        // apart.
        assertEquals("abcdefghijklmnopqrstuvwxyz|0|", text(balancer));
        assertEquals(6, ((t1_2) ((ArrayDeque) balancer.payload).getLast()).e.size());

        m_2 chain = piece("u");
        for (String part : new String[] {"v", "w", "x", "y", "z"}) {
            // The left-nested chain of t1_2 pieces reports p() false, so pushing it makes the
            // codec rebuild it, here as "uvwxy" then "z".
            chain = new t1_2(chain, piece(part));
        }
        assertFalse(chain.p());
        MessageCodec rebalanced = new MessageCodec(15);
        rebalanced.pushRope(chain);
        assertEquals("uvwxy|z|", text(rebalanced));
        // A piece that is neither a t1_2 nor reports p() true is refused.
        assertThrows(IllegalArgumentException.class, () -> rebalanced.pushRope(new m_2() {
            @Override public int size() { return 1; }
            @Override public boolean p() { return false; }
            @Override protected void copyTo(byte[] target, int offset) { }
        }));
    }

    @Test
    public void recaptchaContinuations() {
        RecaptchaAction action = new RecaptchaAction();
        // The client returns "token" only for the identical action instance, so the first result
        // also shows that the codec passes its own action.
        RecaptchaTasksClient client = a -> Tasks.forResult(a == action ? "token" : "wrong action");
        MessageCodec forAction = new MessageCodec(action);
        assertEquals("token", ((Task) forAction.then(Tasks.forResult(client))).getResult());
        // A RecaptchaConfigException becomes a successful task with an empty result, while any
        // other exception comes through as the same object.
        assertEquals("", ((Task) forAction.then(Tasks.forException(new RecaptchaConfigException("no config")))).getResult());
        IllegalStateException failure = new IllegalStateException("down");
        assertSame(failure, ((Task) forAction.then(Tasks.forException(failure))).getException());

        RecaptchaCall call = token -> Tasks.forResult("sent with " + token);
        MessageCodec forCall = new MessageCodec(call, 2);
        assertEquals("sent with abc", ((Task) forCall.then(Tasks.forResult("abc"))).getResult());
        // The call echoes its argument: the prior task's result on success, and NO_RECAPTCHA when
        // that task failed.
        assertEquals("sent with NO_RECAPTCHA", ((Task) forCall.then(Tasks.forException(failure))).getResult());
    }

    @Test
    public void tokenRefreshBacksOffAndIsPosted() {
        List<Long> delays = new ArrayList<>();
        TokenRefresher refresher = new TokenRefresher(new Handler(Looper.getMainLooper()), () -> delays.add(-1L));
        MessageCodec listener = new MessageCodec(new RefreshTask(refresher), 5);
        // The list ends with seven -1 entries, matching the seven ServiceException failures, and
        // holds no entry for this first failure.
        listener.onFailure(new IllegalStateException("not a service error"));
        for (int i = 0; i < 7; i++) {
            listener.onFailure(new ServiceException("refresh failed"));
            delays.add(refresher.delaySeconds);
            // Using 999 instead of 1000 ms per second leaves room for the time spent since
            // scheduling.
            assertTrue(refresher.nextRefreshMillis > System.currentTimeMillis() + refresher.delaySeconds * 999L);
        }
        // 960 seconds is the longest delay, so every posted run fires while idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(960));
        // The delay starts at 30 seconds and doubles per failure until it stays at 960.
        assertEquals(asList(30L, 60L, 120L, 240L, 480L, 960L, 960L, -1L, -1L, -1L, -1L, -1L, -1L, -1L), delays);
        refresher.delaySeconds = 45;
        listener.onFailure(new ServiceException("refresh failed"));
        // A delay of 45 is not doubled: the next failure resets it to 30.
        assertEquals(30, refresher.delaySeconds);
    }

    @Test
    public void headerListReadsAsLines() {
        // Names and values alternate, so four strings make two entries, each printed as "name:
        // value" on its own line.
        MessageCodec headers = new MessageCodec(new NameValueList("Accept", "text/html", "Host", "example.org"));
        assertEquals(2, headers.size());
        assertEquals("Accept: text/html\nHost: example.org\n", headers.toString());
    }

    @Test
    public void portFollowsTheScheme() {
        assertEquals(443, new MessageCodec(new ChannelConfig(1)).getPort());
        assertEquals(80, new MessageCodec(new ChannelConfig(2)).getPort());
        // Config 1 gives 443 and config 2 gives 80, while config 3 has no port and fails with an
        // AssertionError.
        AssertionError error = assertThrows(AssertionError.class, () -> new MessageCodec(new ChannelConfig(3)).getPort());
        assertEquals("UNIX not handled", error.getMessage());
    }

    @Test
    public void syncCallbacksAreForwarded() {
        List<String> calls = new ArrayList<>();
        KeySet keys = new KeySet();
        // The proxy records each call as "method:first argument" and answers findTarget with keys.
        SyncCallback target = (SyncCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SyncCallback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + ":" + args[0]);
                    return method.getName().equals("findTarget") ? keys : null;
                });
        MessageCodec forwarder = new MessageCodec(new c_2(target), 4);
        CallStatus status = new CallStatus();
        forwarder.addMetadata(1, status);
        forwarder.removeMetadata(2, status);
        forwarder.addWatch(null);
        forwarder.removeWatch(null);
        forwarder.registerListener(ConnectionState.ONLINE);
        // The forwarder returns the target's result unchanged, passes null arguments on as null
        // and keeps the order of the calls.
        assertSame(keys, forwarder.findTarget(3));
        assertEquals(asList("addMetadata:1", "removeMetadata:2", "addWatch:null", "removeWatch:null",
                "registerListener:ONLINE", "findTarget:3"), calls);
    }

    @Test
    public void requestLineCarriesTheEncodedPayload() {
        ClientStream stream = new ClientStream(new ClientStream.Descriptor("pkg.Service/Call"), new Connection());
        new MessageCodec(stream, 7).sendRequest(new Headers("te", "trailers"), new byte[] {1, 2, (byte) 0xfb});
        assertTrue(stream.sentPayload);
        // The request line is GET, the method path, '?' and the payload in Base64 (01 02 fb as
        // AQL7), followed by one line per header and a blank line.
        assertEquals("GET /pkg.Service/Call?AQL7\nte: trailers\n\n", stream.connection.out.toString());

        ClientStream empty = new ClientStream(new ClientStream.Descriptor("pkg.Service/Call"), new Connection());
        // A null payload drops the '?' part and leaves sentPayload false.
        new MessageCodec(empty, 7).sendRequest(new Headers(), null);
        assertFalse(empty.sentPayload);
        assertEquals("GET /pkg.Service/Call\n\n", empty.connection.out.toString());
    }
}
