/*
 * Client side of a Binder interface for querying an open ID across processes. asInterface returns
 * the local implementation when the binder is in this process; otherwise it wraps the binder in
 * Proxy. Proxy sends three package names in one transaction and reads back a string.
 */
package app.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {

    abstract class Stub extends Binder implements IOpenId {

        public static IOpenId asInterface(android.os.IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IOpenId) {
                return (IOpenId) iin;
            }
            return new IOpenId.Stub.Proxy(binder);
        }

        public static class Proxy implements IOpenId {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public String queryOpenId(String selfCallPkg, String theCallerPkg, String theCalledPkg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    // The write order must match the remote side's read order: the interface token
                    // first, then the three package names.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(selfCallPkg);
                    data.writeString(theCallerPkg);
                    data.writeString(theCalledPkg);
                    remote.transact(Stub.TRANSACTION_QUERY, data, reply, 0);
                    // Rethrows any exception the remote side reported, before the string is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        private static final String DESCRIPTOR = "com.heytap.openid.IOpenID";
        /**
         * The remote implementation must dispatch on this same code.
         */
        static final int TRANSACTION_QUERY = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

}
