/*
 * Wraps Android service binding so that bound ServiceConnections are recorded in a shared map
 * until they are unbound or their bind fails. A lazily created singleton holds that map.
 * bindService forwards to bindServiceInternal, which refuses packages marked stopped, records the
 * connection, and then binds either directly or, on API 29 and later, through an executor.
 * unbindService unbinds the value stored for a recorded connection and removes the entry, while
 * y0_2 connections and unrecorded ones are unbound directly. Unbind errors of the three caught
 * exception types are swallowed.
 */
package net.connection;

import wrapper.AppInfoLookup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.y0_2;

import util.Checks;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import compat.BindCompat;

public final class ConnectionTracker {

    /**
     * Monitor guarding the one-time creation of instance.
     */
    public static final Object LOCK = new Object();
    public static volatile ConnectionTracker instance;
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    /**
     * Double-checked locking: the volatile field lets the unlocked first check skip the lock once
     * the tracker exists, and the second check stops two racing threads from each creating one.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance =
                            new ConnectionTracker();
                }
            }
        }
        // Reads the volatile field once into a local so the null check and the return see the same
        // object.
        ConnectionTracker connectionTracker = instance;
        Checks.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // y0_2 connections, and connections never recorded in the map, are handed straight to the
        // context.
        if ((serviceConnection instanceof y0_2) || !connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                return;
            }
        }
        try {
            try {
                context.unbindService((ServiceConnection) connections.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
        } finally {
            // The finally clause drops the map entry even if unbinding throws an exception the
            // inner catch does not handle.
            connections.remove(serviceConnection);
        }
    }

    /**
     * callerName is used only in the duplicate-binding warning; executor matters only on API 29
     * and later.
     */
    public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ServiceConnection trackedConnection = serviceConnection;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // If the package cannot be found, the exception is ignored and binding goes ahead.
                int appFlags = AppInfoLookup.forContext(context).getApplicationInfo(0, packageName).flags;
                if ((appFlags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // y0_2 connections bind without being recorded in the map.
        if (trackedConnection instanceof y0_2) {
            return (Build.VERSION.SDK_INT < 29 || executor == null) ? context.bindService(intent, serviceConnection, flags) : BindCompat.bindWithExecutor(flags, context, intent, serviceConnection, executor);
        }
        // The connection maps to itself. existing is null on first insert, or the object already
        // stored under an equal key.
        ServiceConnection existing = (ServiceConnection) connections.putIfAbsent(trackedConnection, trackedConnection);
        // A warning is logged only when the stored key is an equal but different object. Rebinding
        // the very same object logs nothing.
        if (existing != null && trackedConnection != existing) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", trackedConnection, callerName, intent.getAction()));
        }
        try {
            boolean useExecutor = (Build.VERSION.SDK_INT >= 29) && executor != null;
            boolean bindService = useExecutor ? BindCompat.bindWithExecutor(flags, context, intent, serviceConnection, executor) : context.bindService(intent, serviceConnection, flags);
            if (!bindService) {
                // The two-argument remove deletes the entry only while it still maps to this
                // connection, so a different value is left in place.
                connections.remove(trackedConnection, trackedConnection);
            }
            return bindService;
        } catch (Throwable throwable) {
            connections.remove(trackedConnection, trackedConnection);
            throw throwable;
        }
    }
}
