/*
 * Client-side Binder proxy that forwards each IdInterface call to a remote service. Every method
 * writes the interface token into a pooled Parcel and transacts with a fixed code the service must
 * recognise. It rethrows any remote exception through readException and reads the typed reply.
 * Both Parcels are recycled in finally, so they go back to the pool even when the call fails.
 */
package dl.msa;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class IdInterfaceProxy implements IdInterface {
    private IBinder remote;

    IdInterfaceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final String getOaid() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        String oaId;
        try {
            _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            // Flags 0 makes this a blocking two-way call, so the reply is filled before transact
            // returns.
            this.remote.transact(3, _data, _reply, 0);
            _reply.readException();
            oaId = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

        return oaId;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final boolean isSupported() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        boolean result;
        try {
            _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
            // The service encodes the flag as an int; any non-zero value reads as true.
            result = _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }

        return result;
    }

    @Override
    public final void release() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            this.remote.transact(6, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
