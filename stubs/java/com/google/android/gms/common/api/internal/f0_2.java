package com.google.android.gms.common.api.internal;

/**
 * Stand-in for Play services' connection of one API client (no network): h(cause) suspends the
 * connection and keeps the cause.
 */
public class f0_2 {

    public boolean connected = true;
    public int suspendedCause = -1;

    public void h(int cause) {
        connected = false;
        suspendedCause = cause;
    }
}
