package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' result callback: told the result of a call.
 */
public interface o_2 {
    void onResult(s_2 result);
}
