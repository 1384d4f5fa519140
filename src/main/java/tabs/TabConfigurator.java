package tabs;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * The app's callbacks, chosen by kind. Kind 13 is the telemetry call: it hands its data to the
 * service's client and completes the write's Task.
 */
public final class TabConfigurator implements BiConsumer<Object, Task> {

    public final Object owner;

    public final int kind;

    public TabConfigurator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object client, Task task) {
        switch (kind) {
            case 13:
                ((List<Object>) client).add(owner);
                task.setResult(null);
                break;
            default:
                throw new IllegalStateException("kind " + kind + " is not a call");
        }
    }
}
