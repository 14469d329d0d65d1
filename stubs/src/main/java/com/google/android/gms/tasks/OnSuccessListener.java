// Stands in for the Play services interface com.google.android.gms.tasks.OnSuccessListener (not the real library).
package com.google.android.gms.tasks;

/** Told the result of a task that succeeded. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
