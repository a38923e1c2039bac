/*
 * Defines a three-method Binder interface for passing a path string in and reading a service name
 * and an int array of record ids out across processes. Stub decodes incoming transactions by code
 * (1 setPath, 2 getServiceName, 3 getRecordIds) and calls the abstract methods a subclass
 * supplies, writing results into the reply. Proxy2 encodes the same calls into Parcels on the
 * client side and sends them through its remote binder. asInterface decides whether a caller gets
 * the Stub directly or a Proxy2, and Proxy2.sDefaultImpl is a static fallback consulted only when
 * transact returns false.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IDownloadListener2 extends IInterface {
    int[] getRecordIds() throws RemoteException;

    String getServiceName() throws RemoteException;

    void setPath(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadListener2 {
        public Stub() {
            // Binds this Stub to the descriptor returned by decrypt_string.decrypt; a later
            // queryLocalInterface with an equal string in the same process finds this object.
            attachInterface(this,
                    decrypt_string.decrypt(new int[]{2533, 134, 138, 136, 203, 150, 150, 203, 132, 139, 129, 151, 138,
                    140, 129, 203, 150, 138, 134, 140, 132, 137, 135, 132, 150, 128, 203, 129, 138, 146, 139, 137, 138,
                    132, 129, 128, 151, 203, 129, 128, 149, 128, 139, 129, 203, 172, 161, 138, 146, 139, 137, 138, 132,
                    129, 164, 140, 129, 137, 168, 138, 139, 140, 145, 138, 151, 161, 128, 149, 128, 139, 129}));
        }

        /**
         * Null in gives null out. A local object that matches the queried descriptor and
         * implements IDownloadListener2 is used directly, skipping marshalling; any other binder
         * is wrapped in a new Proxy2.
         */
        public static IDownloadListener2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{14110, 125, 113, 115, 48, 109,
                    109, 48, 127, 112, 122, 108, 113, 119, 122, 48, 109, 113, 125, 119, 127, 114, 124, 127, 109, 123,
                    48, 122, 113, 105, 112, 114, 113, 127, 122, 123, 108, 48, 122, 123, 110, 123, 112, 122, 48, 87, 90,
                    113, 105, 112, 114, 113, 127, 122, 95, 119, 122, 114, 83, 113, 112, 119, 106, 113, 108, 90, 123,
                    110, 123, 112, 122}));
            if (iin == null || !(iin instanceof IDownloadListener2)) {
                return new Proxy2(obj);
            }
            return (IDownloadListener2) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Shared fallback read by every Proxy2 method after a failed transact; null until
         * Proxy2.sDefaultImpl is assigned.
         */
        public static IDownloadListener2 getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface in each branch checks the caller's token against this descriptor
            // before any argument is read, rejecting Parcels written for another interface.
            String descriptor = decrypt_string.decrypt(new int[]{45199, 236, 224, 226, 161, 252, 252, 161, 238, 225,
                    235, 253, 224, 230, 235, 161, 252, 224, 236, 230, 238, 227, 237, 238, 252, 234, 161, 235, 224, 248,
                    225, 227, 224, 238, 235, 234, 253, 161, 235, 234, 255, 234, 225, 235, 161, 198, 203, 224, 248, 225,
                    227, 224, 238, 235, 206, 230, 235, 227, 194, 224, 225, 230, 251, 224, 253, 203, 234, 255, 234, 225,
                    235});
            // Code 1 reads one string, which may be null, and writes only the no-exception header,
            // since setPath returns nothing.
            if (code == 1) {
                data.enforceInterface(descriptor);
                setPath(data.readString());
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(descriptor);
                String _result = getServiceName();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            } else if (code == 3) {
                // writeIntArray stores the length before the elements, writing -1 for a null
                // array, and createIntArray on the proxy side turns -1 back into null.
                data.enforceInterface(descriptor);
                int[] _result2 = getRecordIds();
                reply.writeNoException();
                reply.writeIntArray(_result2);
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }

        /**
         * Client-side implementation; the remote binder is fixed at construction, and sDefaultImpl
         * is one static shared by all instances.
         */
        public static class Proxy2 implements IDownloadListener2 {
            public static IDownloadListener2 sDefaultImpl;
            private IBinder remote;

            public Proxy2(IBinder remote2) {
                this.remote = remote2;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener2
            public void setPath(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                // Parcels come from a pool and are recycled in finally on every exit path,
                // including exceptions.
                Parcel _reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{2071, 116, 120, 122, 57, 100, 100, 57, 118, 121,
                        115, 101, 120, 126, 115, 57, 100, 120, 116, 126, 118, 123, 117, 118, 100, 114, 57, 115, 120, 96,
                        121, 123, 120, 118, 115, 114, 101, 57, 115, 114, 103, 114, 121, 115, 57, 94, 83, 120, 96, 121,
                        123, 120, 118, 115, 86, 126, 115, 123, 90, 120, 121, 126, 99, 120, 101, 83, 114, 103, 114, 121,
                        115});
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(path);
                    if (this.remote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().setPath(path);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener2
            public String getServiceName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{6786, 225, 237, 239, 172, 241, 241, 172, 227, 236,
                        230, 240, 237, 235, 230, 172, 241, 237, 225, 235, 227, 238, 224, 227, 241, 231, 172, 230, 237,
                        245, 236, 238, 237, 227, 230, 231, 240, 172, 230, 231, 242, 231, 236, 230, 172, 203, 198, 237,
                        245, 236, 238, 237, 227, 230, 195, 235, 230, 238, 207, 237, 236, 235, 246, 237, 240, 198, 231,
                        242, 231, 236, 230});
                try {
                    _data.writeInterfaceToken(descriptor);
                    // The reply is read only when transact succeeded or no default exists, in the
                    // order onTransact wrote it: exception header, then the string.
                    if (this.remote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return Stub.getDefaultImpl().getServiceName();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener2
            public int[] getRecordIds() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{38369, 130, 142, 140, 207, 146, 146, 207, 128, 143,
                        133, 147, 142, 136, 133, 207, 146, 142, 130, 136, 128, 141, 131, 128, 146, 132, 207, 133, 142,
                        150, 143, 141, 142, 128, 133, 132, 147, 207, 133, 132, 145, 132, 143, 133, 207, 168, 165, 142,
                        150, 143, 141, 142, 128, 133, 160, 136, 133, 141, 172, 142, 143, 136, 149, 142, 147, 165, 132,
                        145, 132, 143, 133});
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Reads the header, then the length-prefixed array; a null array sent by the
                    // receiver comes back as null, not as an empty array.
                    if (this.remote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.createIntArray();
                    }
                    // Reached only after a failed transact with a default set; the finally block
                    // still recycles both Parcels.
                    return Stub.getDefaultImpl().getRecordIds();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
