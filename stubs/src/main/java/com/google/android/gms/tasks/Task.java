// Stands in for the Play services class com.google.android.gms.tasks.Task (not the real library).
package com.google.android.gms.tasks;

/**
 * The result of an asynchronous Play services call. The stand-in services answer at once, so the
 * tasks here are already complete and call each listener as it is added, on the caller's thread.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** Throws a RuntimeExecutionException holding the failure when the task failed. */
    public abstract TResult getResult();

    /** Null unless the task failed. */
    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
