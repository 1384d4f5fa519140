package streams;

/**
 * Stand-in for a call stream's message reader: request(count) asks the peer for count more
 * messages (at least one, and not once closed); close() ends the reading.
 */
public class MessageReader {

    public int requested;
    public boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public void request(int count) {
        if (closed || count < 1) {
            throw new IllegalStateException("Cannot request " + count + " messages" + (closed ? " from a closed reader" : ""));
        }
        requested += count;
    }

    public void close() {
        closed = true;
    }
}
