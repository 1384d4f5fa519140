package net;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase Auth's call that needs a reCAPTCHA token: it runs with the token given. */
public interface RecaptchaCall {

    Task<?> withToken(String token);
}
