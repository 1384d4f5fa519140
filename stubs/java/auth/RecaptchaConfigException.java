package auth;

/** Stand-in for Firebase Auth's error on fetching the reCAPTCHA config. */
public class RecaptchaConfigException extends Exception {

    public RecaptchaConfigException(String message) {
        super(message);
    }
}
