package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' result: the outcome of a call, with its status.
 */
public interface s_2 {
    Status getStatus();
}
