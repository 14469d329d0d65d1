package parcelutil;

/** Play services' parcel helper: the marker written before a parcelable that is present. */
public final class ParcelHelper {
    public static final int FLAG = 1;

    private ParcelHelper() {
    }
}
