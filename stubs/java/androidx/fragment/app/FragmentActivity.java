package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX's FragmentActivity: the activity that hosts Fragments (its page adapters
 * attach them to it).
 */
public class FragmentActivity extends Activity {
}
