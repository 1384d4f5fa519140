package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for Play services' sign-in button: a plain button whose size picks its label.
 */
public class SignInButton extends Button {

    public SignInButton(Context context) {
        super(context);
        setSize(0);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSize(0);
    }

    /** 0 standard, 1 wide, 2 icon only. */
    public void setSize(int size) {
        setText(size == 1 ? "Sign in with Google" : size == 2 ? "G" : "Sign in");
    }
}
