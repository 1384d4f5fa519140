/*
 * Tests the shared ConnectionTracker against Robolectric's application and package manager. A
 * successful bind records the connection under itself, and unbind removes it and unbinds through
 * the context. A stopped package or a failing bind leaves nothing recorded. A y0_2 connection is
 * bound and unbound but never recorded.
 */
package net.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import com.google.android.gms.common.internal.y0_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tracker is one shared instance across tests; each test uses a new Connection so earlier
     * entries can't affect its checks.
     */
    private final ConnectionTracker tracker = ConnectionTracker.getInstance();

    private static class Connection implements ServiceConnection {
        @Override public void onServiceConnected(ComponentName name, IBinder service) { }
        @Override public void onServiceDisconnected(ComponentName name) { }
    }

    /**
     * Uses an explicit component whose package is the given name, so the target package is known
     * from the intent.
     */
    private Intent serviceIntent(String pkg) {
        return new Intent().setComponent(new ComponentName(pkg, pkg + ".Service"));
    }

    /**
     * Registers a package with the given application flags in the shadow package manager, so the
     * tracker can see them; 0 means no flags.
     */
    private void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void bindRecordsAndUnbindDropsTheConnection() {
        install("com.example.svc", 0);
        Connection connection = new Connection();
        assertTrue(tracker.bindService(app, serviceIntent("com.example.svc"), connection, 1));
        assertSame(connection, tracker.connections.get(connection));
        tracker.unbindService(app, connection);
        assertFalse(tracker.connections.containsKey(connection));
        // The same instance must reach the context's unbind, not a wrapper.
        assertEquals(connection, shadowOf(app).getUnboundServiceConnections().get(0));
    }

    @Test
    public void stoppedPackageIsRefused() {
        // With FLAG_STOPPED set, bindService must return false before any bind reaches the
        // context.
        install("com.example.stopped", ApplicationInfo.FLAG_STOPPED);
        Connection connection = new Connection();
        assertFalse(tracker.bindService(app, serviceIntent("com.example.stopped"), connection, 1));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertFalse(tracker.connections.containsKey(connection));
    }

    @Test
    public void failedBindIsRolledBack() {
        Intent intent = serviceIntent("com.example.bad");
        // The package isn't installed here; declaring the component unbindable makes the context
        // bind return false, and the recorded entry must be removed.
        shadowOf(app).declareComponentUnbindable(intent.getComponent());
        Connection connection = new Connection();
        assertFalse(tracker.bindService(app, intent, connection, 1));
        assertFalse(tracker.connections.containsKey(connection));
    }

    @Test
    public void supervisorConnectionsAreBoundUntracked() {
        // An anonymous y0_2 subclass; its package isn't installed, yet the bind still succeeds.
        y0_2 connection = new y0_2() {
            @Override public void onServiceConnected(ComponentName name, IBinder service) { }
            @Override public void onServiceDisconnected(ComponentName name) { }
        };
        assertTrue(tracker.bindService(app, serviceIntent("com.example.any"), connection, 1));
        assertFalse(tracker.connections.containsKey(connection));
        tracker.unbindService(app, connection);
        assertEquals(connection, shadowOf(app).getUnboundServiceConnections().get(0));
    }
}
