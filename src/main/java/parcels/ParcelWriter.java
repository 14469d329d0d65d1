package parcels;

import android.os.Parcel;

import wrapper.WrappedObject;

/** Play services' parcel helper for binder arguments. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the object's binder, or a null binder so the remote read order stays fixed. */
    public static void writeBinder(Parcel parcel, WrappedObject object) {
        parcel.writeStrongBinder(object == null ? null : object.asBinder());
    }
}
