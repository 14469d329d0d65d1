// Stands in for the Play services interface com.google.android.gms.tasks.OnCompleteListener (not the real library).
package com.google.android.gms.tasks;

/** Told when a task has finished, whether it succeeded or not. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
