/*
 * Offers a one-method binder interface for reading an OAID string from another process.
 * asInterface chooses between a local implementation and an OaidSimpleProxy. The proxy sends
 * transaction code 1 carrying only the interface token and reads back a string, falling back to a
 * static defaultImpl when the remote side does not handle the code.
 */
package com.vivo.mobilead.oaid.simple;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IOaidSimpleService extends IInterface {
    String getOAID() throws RemoteException;

    public static abstract class OaidSimpleStub extends Binder implements IOaidSimpleService {

        public static IOaidSimpleService getDefaultImpl() {
            return OaidSimpleProxy.defaultImpl;
        }

        public static IOaidSimpleService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Uses the descriptor to detect a same-process service, which avoids parceling;
            // otherwise the binder is wrapped in a proxy.
            IInterface iin = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{44111, 44, 32, 34, 97, 60, 46, 34, 60, 58, 33, 40, 97, 46, 33, 43, 61, 32, 38, 43, 97, 43, 42, 57, 38, 44, 42, 38, 43, 60, 42, 61, 57, 38, 44, 42, 97, 6, 11, 42, 57, 38, 44, 42, 6, 43, 28, 42, 61, 57, 38, 44, 42}));
            if ((iin == null) || !(iin instanceof IOaidSimpleService)) {
                return new OaidSimpleProxy(obj);
            }
            return ((IOaidSimpleService) iin);
        }

        public static class OaidSimpleProxy implements IOaidSimpleService {

            /**
             * Null unless assigned elsewhere; it is used only after an unhandled transaction.
             */
            public static IOaidSimpleService defaultImpl;
            private IBinder remote;

            public OaidSimpleProxy(IBinder remote) {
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
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[]{37074, 177, 189, 191, 252, 161, 179, 191, 161, 167, 188, 181, 252, 179, 188, 182, 160, 189, 187, 182, 252, 182, 183, 164, 187, 177, 183, 187, 182, 161, 183, 160, 164, 187, 177, 183, 252, 155, 150, 183, 164, 187, 177, 183, 155, 182, 129, 183, 160, 164, 187, 177, 183}));
                    // A false result from transact means the code went unhandled, and only then is
                    // defaultImpl tried.
                    if (!remote.transact(1, _data, _reply, 0) && OaidSimpleStub.getDefaultImpl() != null) {
                        return OaidSimpleStub.getDefaultImpl().getOAID();
                    }
                    _reply.readException();
                    // The string is read after readException has confirmed the reply holds no
                    // remote error; both parcels are returned to the pool afterward.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
