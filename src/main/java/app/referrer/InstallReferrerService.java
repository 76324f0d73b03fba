/*
 * Defines a binder interface that fetches an install-referrer Bundle from a remote service. The
 * nested Proxy marshals the request Bundle into a parcel and performs transaction 1 on the remote
 * binder. It then unmarshals an optional Bundle reply.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.binder.ProxyBase;
import app.binder.StubBase;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends StubBase implements InstallReferrerService {
        public static final int VERSION = 0;

        public static final class Proxy extends ProxyBase implements InstallReferrerService {
            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel handshakeData = Parcel.obtain();
                // The interface token must match the descriptor the remote service checks, or the
                // service rejects the call.
                handshakeData.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // The leading 1 marks a non-null Bundle, so the service knows a Bundle follows.
                handshakeData.writeInt(1);
                bundle.writeToParcel(handshakeData, 0);
                Parcel responseData = Parcel.obtain();
                try {
                    // Flag 0 makes the call synchronous, so the reply parcel is filled before
                    // transact returns.
                    this.remote.transact(1, handshakeData, responseData, 0);
                    // readException rethrows any exception the remote side wrote into the reply.
                    responseData.readException();
                } catch (RemoteException | RuntimeException e) {
                    // On failure the reply parcel is recycled here, while the finally block always
                    // recycles the request parcel.
                    responseData.recycle();
                    throw e;
                } finally {
                    handshakeData.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A leading 0 in the reply means the service returned no Bundle, so null is
                // returned.
                Bundle result = responseData.readInt() == 0 ? null : creator.createFromParcel(responseData);
                responseData.recycle();
                return result;
            }

            public Proxy(IBinder iBinder) {
                super(iBinder);
            }
        }
    }
}
