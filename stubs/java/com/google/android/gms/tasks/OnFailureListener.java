package com.google.android.gms.tasks;

/** Stand-in for Play services' listener told of a failed task. */
public interface OnFailureListener {

    void onFailure(Exception e);
}
