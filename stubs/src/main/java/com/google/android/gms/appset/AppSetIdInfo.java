// Stands in for the Play services class com.google.android.gms.appset.AppSetIdInfo (not the real library).
package com.google.android.gms.appset;

/** An App Set ID and its scope. */
public final class AppSetIdInfo {

    public static final int SCOPE_APP = 1;
    public static final int SCOPE_DEVELOPER = 2;

    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
