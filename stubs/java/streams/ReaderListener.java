package streams;

/**
 * Stand-in for a call stream's listener: requester is the reader it asks for messages, and
 * onFailure(error) hears of a failed request.
 */
public abstract class ReaderListener {

    public final MessageReader requester;

    protected ReaderListener(MessageReader requester) {
        this.requester = requester;
    }

    public abstract void onFailure(Throwable error);
}
