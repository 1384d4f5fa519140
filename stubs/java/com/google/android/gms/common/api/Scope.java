package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Scope: an OAuth scope, equal by its name.
 */
public record Scope(String name) {
}
