package com.google.android.gms.tasks;

/** Stand-in for Play services' continuation: work run on a finished task. */
public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult then(Task<TResult> task) throws Exception;
}
