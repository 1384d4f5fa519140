package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' API exception: carries the failed status.
 */
public class j_2 extends Exception {

    public final Status status;

    public j_2(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
