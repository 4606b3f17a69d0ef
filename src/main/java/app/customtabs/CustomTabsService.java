/*
 * Declares a two-call Binder interface, newSession and warmup, and a client Proxy that sends each
 * call to a remote IBinder as a Parcel transaction and reads back a boolean.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface CustomTabsService extends IInterface {
    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    public abstract class Stub extends Binder implements CustomTabsService {

        public static final int DEFAULT_TRANSACTION = 0;

        /**
         * Wraps the IBinder it is given, and each call blocks until the remote side replies.
         */
        public static class Proxy implements CustomTabsService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean value = false;

                try {
                    // The token names the interface that the receiving side checks before it reads
                    // the arguments.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback is cast to ICustomTabsCallback.Stub, so only a Stub can be
                    // passed here.
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);

                    // Code 3 selects newSession on the remote side and code 2 selects warmup; flag
                    // 0 makes the call wait for the reply.
                    this.remote.transact(3, data, reply, 0);

                    // readException rethrows any failure reported by the remote side before the
                    // result is read.
                    reply.readException();
                    // The boolean comes back as an int, and any nonzero value means true.
                    if (reply.readInt() != 0) {
                        value = true;
                    }

                    return value;
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);

                    this.remote.transact(2, data, reply, 0);

                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


        }
    }
}
