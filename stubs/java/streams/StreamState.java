package streams;

/**
 * Stand-in for a call stream's state: reader is the reader of its inbound messages.
 */
public class StreamState {

    public final MessageReader reader;

    public StreamState(MessageReader reader) {
        this.reader = reader;
    }
}
