package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

/**
 * Stand-in for Play services' own supervisor connection type, which ConnectionTracker binds
 * without tracking. Its callbacks are the subclass's.
 */
public abstract class y0_2 implements ServiceConnection {
}
