package e;

import android.app.Activity;
import android.graphics.drawable.RotateDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar's navigation button opens and
 * closes the start drawer, and its icon turns as the drawer opens. a is the toolbar delegate, b
 * the drawer layout, c the icon, d and e the string ids described when closed and open (0: none),
 * f whether the hidden-button warning was logged; e(position) turns the icon (0 closed, 1 open).
 */
public class g_2 implements DrawerLayout.DrawerListener {

    public final c_2 a;
    public final DrawerLayout b;
    public final RotateDrawable c = new RotateDrawable();
    public final int d = 0;
    public final int e = 0;
    public boolean f;

    public g_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new c_2(toolbar);
        b = drawerLayout;
        c.setDrawable(activity.getDrawable(android.R.drawable.ic_menu_sort_by_size));
        c.setToDegrees(180);
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = b.f(Gravity.START);
            if (drawer != null && DrawerLayout.o(drawer)) {
                b.d();
            } else if (drawer != null) {
                b.openDrawer(drawer);
            }
        });
    }

    public void e(float position) {
        c.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerSlide(View drawer, float offset) {
        e(offset);
        a.n(c, offset == 1 ? e : d);
    }
}
