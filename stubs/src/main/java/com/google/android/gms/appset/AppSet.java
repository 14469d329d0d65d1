// Stands in for the Play services class com.google.android.gms.appset.AppSet (not the real library).
// Without Play services the App Set ID is this app's own: a random id made on first use and kept in
// the app's preferences until its data is cleared, with the app scope.
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** The entry point of the App Set ID API. */
public final class AppSet {

    private static final String PREFS = "com.google.android.gms.appset";
    private static final String KEY_ID = "app_set_id";

    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return () -> Tasks.forResult(new AppSetIdInfo(idOf(app), AppSetIdInfo.SCOPE_APP));
    }

    private static synchronized String idOf(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
