package com.google.protobuf;

/** Stand-in for protobuf's timestamp message: seconds (C()) and nanoseconds (B()). */
public final class c2_2 extends b_2 {

    private final long seconds;
    private final int nanos;

    public c2_2(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public long C() {
        return seconds;
    }

    public int B() {
        return nanos;
    }
}
