package app.binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a hand-written binder interface: keeps the remote binder that calls are sent to.
 */
public class ProxyBase implements IInterface {
    public final IBinder remote;

    public ProxyBase(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
