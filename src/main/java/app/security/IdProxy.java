package app.security;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Reads the identifier from a bound id service: its first call returns the id as a string. The
 * service's interface name is not known here, so no interface token is written.
 */
public class IdProxy {
    private final IBinder binder;

    public IdProxy(IBinder binder) {
        this.binder = binder;
    }

    public String read() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Must come before readString, because it rethrows an exception the service wrote at
            // the head of the reply.
            reply.readException();
            return reply.readString();
        } finally {
            // Runs on every path, so both parcels go back to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }
}
