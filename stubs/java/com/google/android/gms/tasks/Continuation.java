package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Continuation: work that follows a finished task.
 */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
