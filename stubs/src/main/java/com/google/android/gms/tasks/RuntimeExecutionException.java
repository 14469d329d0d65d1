// Stands in for the Play services class com.google.android.gms.tasks.RuntimeExecutionException (not the real library).
package com.google.android.gms.tasks;

/** Thrown by Task.getResult when the task failed; its cause is the failure. */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
