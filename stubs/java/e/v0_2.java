package e;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's ToolbarActionBar: an action bar shown on a Toolbar. It shows the
 * title; t fills the toolbar's menu with the activity's options menu, and picking an item goes to
 * the activity.
 */
public class v0_2 extends a4.b_2 {

    public final Toolbar toolbar;
    public final Runnable t;

    public v0_2(Toolbar toolbar, CharSequence title, j0_2.WindowCallback callback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> callback.a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        t = () -> {
            Menu menu = toolbar.getMenu();
            menu.clear();
            if (callback.a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
                callback.a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
            }
        };
    }

    @Override
    public void u() {
        toolbar.setOnMenuItemClickListener(null);
        toolbar.getMenu().clear();
    }
}
