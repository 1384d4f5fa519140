package tabs;

import android.widget.TextView;

import com.google.android.gms.tasks.Task;

import k5.l_2;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * The app's callbacks, chosen by kind. Kinds 8, 9 and 10 title the tabs of the pharmacy, symptom
 * and disease screens. Kind 13 is the telemetry call: it hands its data to the service's client
 * and completes the write's Task.
 */
public final class TabConfigurator implements BiConsumer<Object, Task>, l_2.TabConfigurationStrategy {

    public static final String[] PHARMACY_TABS = {"Brand", "Generic"};
    public static final String[] SYMPTOM_TABS = {"Diseases", "History taking"};
    public static final String[] DISEASE_TABS = {"All", "Medicine", "Psychiatry", "Surgery", "Gynecology", "Pediatrics", "Skin"};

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

    @Override
    public void onConfigureTab(TextView tab, int position) {
        String[] titles = kind == 8 ? PHARMACY_TABS : kind == 9 ? SYMPTOM_TABS : DISEASE_TABS;
        tab.setText(titles[position]);
    }
}
