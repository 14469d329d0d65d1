package wrapper;

import android.os.IInterface;

/** Play services' object wrapper as a binder argument (IObjectWrapper). */
public interface WrappedObject extends IInterface {
}
