/*
 * Sends callback events across a binder: sendEvent writes its fields into a parcel and transacts
 * with code 2 without reading a reply.
 */
package app.ads.remote;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BaseProxy;

import parcelutil.ParcelHelper;

public final class AdRemoteCallbackProxy extends BaseProxy implements AdRemoteCallback {

    /**
     * The layout is key, param1, param2, presence marker, bundle, then callback binder. The bundle
     * must not be null because writeToParcel is called on it directly. A non-null callback must
     * also be an IBinder, or the cast throws.
     */
    public final void sendEvent(String key, String param1, String param2, Bundle bundle, AdCallback callback) {
        Parcel parcel = this.obtainData();
        parcel.writeString(key);
        parcel.writeString(param1);
        parcel.writeString(param2);
        int int1 = ParcelHelper.FLAG;
        // Marks the bundle as present before writing it.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transactNoResult(parcel, 2);
    }

    public AdRemoteCallbackProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
