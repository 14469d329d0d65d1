// Stands in for the Play services interface com.google.android.gms.appset.AppSetIdClient (not the real library).
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

/** Gives the App Set ID of this device. */
public interface AppSetIdClient {
    Task<AppSetIdInfo> getAppSetIdInfo();
}
