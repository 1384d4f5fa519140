package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's Fragment: a part of a FragmentActivity's screen. x(Bundle) creates it,
 * y(inflater, container) builds its view (none by default). Field i holds its arguments (N sets
 * them); m() and i() give its context and activity once host is set, null before.
 */
public class Fragment {

    public Bundle i;
    public FragmentActivity host;

    public void x(Bundle savedInstanceState) {
    }

    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public Context m() {
        return host;
    }

    public FragmentActivity i() {
        return host;
    }

    public void N(Bundle arguments) {
        i = arguments;
    }
}
