package com.google.firebase.auth;

import b6.o_2;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Auth (no server): signing in with a Google credential that carries an ID
 * token makes that token the signed-in user f; f is null until then.
 */
public final class FirebaseAuth {

    private static FirebaseAuth instance;

    public String f;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<String> c(o_2 credential) {
        Task<String> task = new Task<>();
        if (credential.a == null || credential.a.isEmpty()) {
            task.setException(new IllegalArgumentException("the credential has no ID token"));
        } else {
            f = credential.a;
            task.setResult(f);
        }
        return task;
    }
}
