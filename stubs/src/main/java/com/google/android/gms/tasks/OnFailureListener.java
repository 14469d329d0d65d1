// Stands in for the Play services interface com.google.android.gms.tasks.OnFailureListener (not the real library).
package com.google.android.gms.tasks;

/** Told why a task failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
