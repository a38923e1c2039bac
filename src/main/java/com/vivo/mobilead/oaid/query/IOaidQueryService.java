/*
 * Wraps a binder service that answers whether an OAID query is supported and returns the OAID
 * string. asInterface picks the local implementation when the binder lives in this process, and
 * otherwise an OaidQueryProxy that marshals each call into a Parcel transaction. Both proxy
 * methods share the same pattern: obtain two parcels, write the token, transact, read or rethrow,
 * and recycle the parcels in finally.
 */
package com.vivo.mobilead.oaid.query;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IOaidQueryService extends IInterface {
    boolean isSupport() throws RemoteException;

    String getOaid() throws RemoteException;

    public static abstract class OaidQueryStub extends Binder implements IOaidQueryService {

        public static IOaidQueryService getDefaultImpl() {
            return OaidQueryProxy.defaultImpl;
        }

        public static IOaidQueryService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The descriptor passed here must equal the one the service registered under, or the
            // local lookup misses and a proxy is built even in-process.
            IInterface iin = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{39934, 157, 145, 147, 208, 139, 145, 154, 151, 141, 208, 145, 142, 155, 144, 154, 155, 136, 151, 157, 155, 208, 159, 151, 154, 146, 208, 177, 142, 155, 144, 186, 155, 136, 151, 157, 155, 183, 154, 155, 144, 138, 151, 152, 151, 155, 140, 173, 155, 140, 136, 151, 157, 155}));
            if ((iin == null) || !(iin instanceof IOaidQueryService)) {
                return new OaidQueryProxy(obj);
            }
            return ((IOaidQueryService) iin);
        }

        public static class OaidQueryProxy implements IOaidQueryService {

            /**
             * Static, so one fallback serves all proxies of this interface; it is consulted only
             * when transact reports the code as unhandled.
             */
            public static IOaidQueryService defaultImpl;
            private IBinder remote;

            public OaidQueryProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isSupport() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token lets the receiving stub verify the caller targets this interface.
                    // In this service, code 2 means the support query and code 1 means getOaid, so
                    // the two must not be swapped.
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[]{53961, 170, 166, 164, 231, 188, 166, 173, 160, 186, 231, 166, 185, 172, 167, 173, 172, 191, 160, 170, 172, 231, 168, 160, 173, 165, 231, 134, 185, 172, 167, 141, 172, 191, 160, 170, 172, 128, 173, 172, 167, 189, 160, 175, 160, 172, 187, 154, 172, 187, 191, 160, 170, 172}));
                    // Flags 0 makes the call synchronous, so the reply parcel is filled before
                    // transact returns.
                    if (!remote.transact(2, _data, _reply, 0) && OaidQueryStub.getDefaultImpl() != null) {
                        return OaidQueryStub.getDefaultImpl().isSupport();
                    }
                    _reply.readException();
                    // The reply carries a boolean as an int, and any nonzero value counts as
                    // supported.
                    return _reply.readInt() == 0 ? false : true;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[]{1860, 39, 43, 41, 106, 49, 43, 32, 45, 55, 106, 43, 52, 33, 42, 32, 33, 50, 45, 39, 33, 106, 37, 45, 32, 40, 106, 11, 52, 33, 42, 0, 33, 50, 45, 39, 33, 13, 32, 33, 42, 48, 45, 34, 45, 33, 54, 23, 33, 54, 50, 45, 39, 33}));
                    if (!remote.transact(1, _data, _reply, 0) && OaidQueryStub.getDefaultImpl() != null) {
                        return OaidQueryStub.getDefaultImpl().getOaid();
                    }
                    // readException must come first, because a remote failure is encoded ahead of
                    // the result and would otherwise be misread as the string.
                    _reply.readException();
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
