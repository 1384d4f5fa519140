package e;

import android.app.ActionBar;

/**
 * Stand-in for AppCompat's WindowDecorActionBar: the action bar the window's theme supplies.
 */
public class a1_2 extends a4.b_2 {

    public final ActionBar bar;

    public a1_2(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void u() {
        bar.hide();
    }
}
