package base;

/** Stand-in for Firebase's timestamp: seconds since the epoch and the nanoseconds past them. */
public final class Timestamp {

    public final long seconds;
    public final int nanos;

    public Timestamp(int nanos, long seconds) {
        this.nanos = nanos;
        this.seconds = seconds;
    }
}
