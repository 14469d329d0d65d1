package com.applovin.impl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import wrapper.RemoteObject;

/** Reads the object wrapper a binder call returns (IObjectWrapper's asInterface over the reply). */
public final class A_2 {
    private A_2() {
    }

    public static RemoteObject q(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // A binder of this process is its own wrapper; a foreign one gets a proxy.
        IInterface local = binder.queryLocalInterface(RemoteObject.DESCRIPTOR);
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy implements RemoteObject {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
