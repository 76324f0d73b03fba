/*
 * Binder interface with one call that sends a Bundle and gets back an int. Stub.asInterface turns
 * an IBinder into this interface: an implementation in the same process is returned directly.
 * Otherwise a Proxy wraps the binder and marshals each call into a Parcel transaction.
 */
package ppml;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface
{
    int a(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements IReceiverService
    {
        public static final int a = 0;

        public static IReceiverService asInterface(IBinder iBinder)
        {
            // This descriptor must match the interface token that Proxy.a writes, or the local
            // lookup will not find the implementation.
            IInterface localInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (localInterface != null && (localInterface instanceof IReceiverService)) {
                return (IReceiverService) localInterface;
            }
            Proxy proxy = new Proxy();
            proxy.a = iBinder;
            return proxy;
        }

        public static final class Proxy implements IReceiverService
        {
            public IBinder a;

            @Override
            public final IBinder asBinder()
            {
                return this.a;
            }

            @Override
            public final int a(Bundle bundle) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The 1 marks a non-null Bundle ahead of its contents, the usual AIDL layout
                    // for parcelable arguments.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (!this.a.transact(1, data, reply, 0)) {
                        int ignored = Stub.a;
                    }
                    // Rethrows any exception the remote side wrote into the reply, before the int
                    // result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels come from a pool and go back to it in finally, even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
