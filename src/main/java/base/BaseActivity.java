package base;

import e.q;

/**
 * The base of the app's plain screens: an AppCompat activity with nothing of its own.
 */
public class BaseActivity extends q {
}
