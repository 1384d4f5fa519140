package p3;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Play services' sign-in client over an activity and its options: its sign-in intent
 * opens the stand-in sign-in screen, {@link SignInActivity}.
 */
public final class a_2 {

    public final Activity activity;

    public final GoogleSignInOptions options;

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInActivity.class)
                .putExtra("serverClientId", options.j)
                .putExtra("idTokenRequested", options.d);
    }
}
