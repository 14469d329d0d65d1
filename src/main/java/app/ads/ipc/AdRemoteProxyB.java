/*
 * Second client-side binder proxy whose calls both write the ad context binder, key string,
 * version int and callback binder, in that order. Native ads use transaction code 2 and app-open
 * ads use code 3. These codes are interpreted under the descriptor passed to the constructor, so
 * they may repeat codes that other proxies use.
 */
package app.ads.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

import com.applovin.impl.A_2;

import parcels.ParcelWriter;

import wrapper.RemoteObject;
import wrapper.WrappedObject;

public final class AdRemoteProxyB extends BaseProxy {
    public final RemoteObject loadNativeAd(WrappedObject adContext, String sdkKey, int version, WrappedObject callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, adContext);
        parcel.writeString(sdkKey);
        parcel.writeInt(version);
        ParcelWriter.writeBinder(parcel, callback);
        return A_2.q(transactWithReply(parcel, 2));
    }

    public final RemoteObject loadAppOpenAd(WrappedObject adContext, String sdkKey, int version, WrappedObject callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, adContext);
        parcel.writeString(sdkKey);
        parcel.writeInt(version);
        ParcelWriter.writeBinder(parcel, callback);
        return A_2.q(transactWithReply(parcel, 3));
    }

    public AdRemoteProxyB(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
