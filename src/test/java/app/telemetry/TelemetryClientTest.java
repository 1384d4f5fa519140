/*
 * Checks that TelemetryClient, built on the Robolectric application, returns an already successful
 * task from sendTelemetry and records the sent data in its client list.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.internal.w_2;
import com.google.android.gms.tasks.Task;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {

    @Test
    public void sendTelemetryDeliversTheDataAndItsTaskSucceeds() {
        TelemetryClient client = new TelemetryClient(RuntimeEnvironment.getApplication());
        w_2 data = new w_2(1, List.of("call"));
        Task task = client.sendTelemetry(data);
        assertTrue(task.isSuccessful());
        // The list must equal exactly the one item sent, with nothing else recorded.
        assertEquals(List.of(data), client.client);
    }
}
