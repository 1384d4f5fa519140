package p3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' sign-in screen (no network): it answers at once with the account the
 * system property {@code doctor.signin.account} names, its ID token made from that account and the
 * server client id asked for, or with a failure status when the property is not set.
 */
public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("doctor.signin.account");
        Intent data = new Intent();
        if (email == null || email.isEmpty()) {
            data.putExtra("googleSignInStatus", new Status(12501, "no account: set doctor.signin.account"));
            setResult(RESULT_CANCELED, data);
        } else {
            Intent request = getIntent();
            String token = request.getBooleanExtra("idTokenRequested", false)
                    ? "id-token:" + request.getStringExtra("serverClientId") + ":" + email : null;
            data.putExtra("googleSignInStatus", Status.i);
            data.putExtra("googleSignInAccount", new GoogleSignInAccount(email, token));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
