package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' client key: the identity of an API's client.
 */
public final class h_2 {
}
