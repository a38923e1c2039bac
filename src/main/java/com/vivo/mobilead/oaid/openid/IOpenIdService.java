/*
 * Gives callers a typed handle on a remote binder service that reports an OAID string and whether
 * that is supported. asInterface turns a raw IBinder into either the in-process implementation or
 * an OpenIdProxy. Each proxy call writes the interface token, sends a blocking transaction and
 * reads the reply, or defers to a shared defaultImpl when the remote side does not handle the
 * code.
 */
package com.vivo.mobilead.oaid.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IOpenIdService extends IInterface {
    String getOAID() throws RemoteException;

    boolean isSupport() throws RemoteException;

    public static abstract class OpenIdStub extends Binder implements IOpenIdService {

        public static IOpenIdService getDefaultImpl() {
            return OpenIdProxy.defaultImpl;
        }

        public static IOpenIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local object registered under this descriptor means caller and service share a
            // process, so it is returned directly. A null or wrongly typed result leads to
            // wrapping the binder in a proxy.
            IInterface iin = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{23588, 71, 75, 73, 10, 69, 87, 81, 87, 10, 73, 87, 69, 10, 119, 81, 84, 84, 72, 65, 73, 65, 74, 80, 69, 86, 93, 96, 109, 96, 10, 109, 96, 77, 64, 101, 77, 64, 72, 109, 74, 80, 65, 86, 66, 69, 71, 65}));
            if ((iin == null) || !(iin instanceof IOpenIdService)) {
                return new OpenIdProxy(obj);
            }
            return ((IOpenIdService) iin);
        }

        public static class OpenIdProxy implements IOpenIdService {
            /**
             * Shared by every OpenIdProxy and null unless assigned elsewhere; proxies fall back to
             * it only when a transaction goes unhandled.
             */
            public static IOpenIdService defaultImpl;
            private IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOAID() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // The remote side checks this token before dispatching. Code 3 is the number
                    // the service expects for the OAID request, unrelated to the method's position
                    // in this interface.
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[]{51795, 48, 60, 62, 125, 50, 32, 38, 32, 125, 62, 32, 50, 125, 0, 38, 35, 35, 63, 54, 62, 54, 61, 39, 50, 33, 42, 23, 26, 23, 125, 26, 23, 58, 55, 18, 58, 55, 63, 26, 61, 39, 54, 33, 53, 50, 48, 54}));
                    // transact returns false when the code was not handled. Delegation happens
                    // only then, and only if defaultImpl is set; the finally block still recycles
                    // both parcels on that early return.
                    if (!remote.transact(3, _data, _reply, 0) && OpenIdStub.getDefaultImpl() != null) {
                        return OpenIdStub.getDefaultImpl().getOAID();
                    }
                    // Rethrows any exception the service wrote into the reply, before the string
                    // is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSupport() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[]{1052, 127, 115, 113, 50, 125, 111, 105, 111, 50, 113, 111, 125, 50, 79, 105, 108, 108, 112, 121, 113, 121, 114, 104, 125, 110, 101, 88, 85, 88, 50, 85, 88, 117, 120, 93, 117, 120, 112, 85, 114, 104, 121, 110, 122, 125, 127, 121}));
                    if (!remote.transact(1, _data, _reply, 0) && OpenIdStub.getDefaultImpl() != null) {
                        return OpenIdStub.getDefaultImpl().isSupport();
                    }
                    _reply.readException();
                    // Any nonzero int maps to true, e.g. 1 gives true and 0 gives false.
                    return _reply.readInt() == 0 ? false : true;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
