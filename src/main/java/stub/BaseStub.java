package stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Play services' server-side binder base (its AIDL stub base): a local Binder that is its own
 * interface.
 */
public abstract class BaseStub extends Binder implements IInterface {

    // The argument is the shrunk constructor's kind; the binder doesn't read it.
    protected BaseStub(int kind) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
