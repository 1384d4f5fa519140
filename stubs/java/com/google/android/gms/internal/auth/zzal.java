package com.google.android.gms.internal.auth;

/**
 * Stand-in for Play services' account-transfer API that the zz* calls belong to.
 */
final class zzal {
}
