package e;

import android.view.MenuInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for AppCompat's AppCompatActivity: a FragmentActivity whose delegate t() manages its
 * action bar. Its menu inflater comes from the delegate; Back first collapses an action view
 * expanded on a toolbar bar that asked for it.
 */
public class q extends FragmentActivity {

    public j0_2 delegate;

    public j0_2 t() {
        if (delegate == null) {
            delegate = new j0_2(this);
        }
        return delegate;
    }

    @Override
    public MenuInflater getMenuInflater() {
        j0_2 delegate = t();
        if (delegate.s == null) {
            delegate.s = new MenuInflater(delegate.r instanceof v0_2 ? ((v0_2) delegate.r).toolbar.getContext() : this);
        }
        return delegate.s;
    }

    @Override
    public void onBackPressed() {
        Toolbar bar = delegate != null && delegate.r instanceof v0_2 ? ((v0_2) delegate.r).toolbar : null;
        if (bar != null && bar.backCollapses && bar.hasExpandedActionView()) {
            bar.collapseActionView();
            return;
        }
        super.onBackPressed();
    }
}
