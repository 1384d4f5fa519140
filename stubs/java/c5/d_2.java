package c5;

import android.view.MenuItem;

/**
 * Stand-in for Material's NavigationView.OnNavigationItemSelectedListener: told of the item
 * tapped in a NavigationView; true when it handled it.
 */
public interface d_2 {

    boolean onNavigationItemSelected(MenuItem item);
}
