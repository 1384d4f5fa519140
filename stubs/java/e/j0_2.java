package e;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

/**
 * Stand-in for AppCompat's AppCompatDelegateImpl: m is its host activity, r the action bar, s the
 * menu inflater (made again after the bar changes), t the title, p the window callback whose b
 * the toolbar bar fills the options menu with. D() takes up the bar the window's theme supplies;
 * c() rebuilds the options menu.
 */
public class j0_2 {

    /** The activity's window callback, and b, the bar's menu filler (null without a toolbar bar). */
    public static final class WindowCallback {
        public final Window.Callback a;
        public Runnable b;

        public WindowCallback(Window.Callback a) {
            this.a = a;
        }
    }

    public final Object m;
    public final WindowCallback p;
    public a4.b_2 r;
    public MenuInflater s;
    public CharSequence t;

    public j0_2(Activity host) {
        m = host;
        p = new WindowCallback(host);
        t = host.getTitle();
    }

    public void D() {
        if (r == null && m instanceof Activity) {
            ActionBar bar = ((Activity) m).getActionBar();
            if (bar != null) {
                r = new a1_2(bar);
            }
        }
    }

    public void c() {
        if (p.b != null) {
            p.b.run();
        } else {
            ((Activity) m).invalidateOptionsMenu();
        }
    }
}
