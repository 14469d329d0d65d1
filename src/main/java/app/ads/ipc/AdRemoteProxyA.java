/*
 * Client-side binder proxy whose three calls each pack a parcel, send it to the remote service and
 * return a RemoteObject built from the reply. Each call writes the ad context as a binder, then
 * the key string, then the version int. The rewarded call adds a callback binder last. The service
 * must read the fields in this same order. The calls differ only in transaction code: 2, 4 and 8.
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

public final class AdRemoteProxyA extends BaseProxy {
    public final RemoteObject loadBannerAd(WrappedObject adContext, String sdkKey, int version) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, adContext);
        parcel.writeString(sdkKey);
        parcel.writeInt(version);
        return A_2.q(transactWithReply(parcel, 2));
    }

    public final RemoteObject loadInterstitialAd(WrappedObject adContext, String sdkKey, int version) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, adContext);
        parcel.writeString(sdkKey);
        parcel.writeInt(version);
        return A_2.q(transactWithReply(parcel, 4));
    }

    public final RemoteObject loadRewardedAd(WrappedObject adContext, String sdkKey, int version, WrappedObject callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, adContext);
        parcel.writeString(sdkKey);
        parcel.writeInt(version);
        ParcelWriter.writeBinder(parcel, callback);
        return A_2.q(transactWithReply(parcel, 8));
    }

    public AdRemoteProxyA(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
