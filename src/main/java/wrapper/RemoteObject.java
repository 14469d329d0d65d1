package wrapper;

/** Play services' object wrapper as a binder call returns it (IObjectWrapper). */
public interface RemoteObject extends WrappedObject {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
