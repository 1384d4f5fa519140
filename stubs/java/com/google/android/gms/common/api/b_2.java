package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' API client base: a connected client that calls run against.
 */
public abstract class b_2 {
}
