package com.google.android.recaptcha;

/** Stand-in for reCAPTCHA's action a token is asked for; the codec only passes it on. */
public final class RecaptchaAction {
}
