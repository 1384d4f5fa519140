package androidx.appcompat.widget;

import android.view.View;

import com.syberix.doctor.a_login.a_login;

/**
 * The app's click handlers; the kind picks the handler. Kind 2 is a_login's sign-in button.
 */
public final class c_2 implements View.OnClickListener {

    /**
     * a_login's request code for the sign-in result (its RC_SIGN).
     */
    public static final int RC_SIGN = 9001;

    public final int kind;
    public final Object owner;
    public final Object view;

    public c_2(int kind, Object owner, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default: {
                a_login activity = (a_login) owner;
                activity.startActivityForResult(activity.signInClient.getSignInIntent(), RC_SIGN);
            }
        }
    }
}
