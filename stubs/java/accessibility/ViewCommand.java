package accessibility;

import android.view.View;

/**
 * Stand-in for AndroidX's AccessibilityViewCommand: what an accessibility action does to its view;
 * true when handled.
 */
public interface ViewCommand {

    boolean perform(View view);
}
