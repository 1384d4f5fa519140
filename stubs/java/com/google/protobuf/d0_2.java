package com.google.protobuf;

/**
 * Stand-in for protobuf's message builder: it edits one message (b) and builds it (b()); a
 * message already built or shared is copied before the next edit (d()).
 */
public final class d0_2 {

    public b_2 b;
    private boolean shared;

    public d0_2(b_2 message, boolean shared) {
        b = message;
        this.shared = shared;
    }

    public void d() {
        if (shared) {
            b = b.copy();
            shared = false;
        }
    }

    public b_2 b() {
        shared = true;
        return b;
    }
}
