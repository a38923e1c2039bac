/*
 * Sends two ints to an object that may live in another process and returns a long. Callers get an
 * implementation from Stub.asInterface. A Stub in the same process is returned as is. A remote
 * binder is wrapped in Proxy, which writes the interface token and both ints, sends transaction
 * code 1 and reads back the long. On the receiving side, Stub.onTransact checks the token, reads
 * the ints in write order and calls the concrete queryLong. Both sides must agree on the
 * descriptor, the code and the argument order.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IDownloadHelper extends IInterface {
    /**
     * The only remote method, dispatched as transaction code 1.
     */
    long queryLong(int i, int i2) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadHelper {

        public static IDownloadHelper getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface return it
            // directly to callers in the same process.
            attachInterface(this, decrypt_string.decrypt(new int[]{38475, 40, 36, 38, 101, 56, 56, 101, 42, 37, 47, 57, 36, 34, 47, 101, 56, 36, 40, 34, 42, 39, 41, 42, 56, 46, 101, 47, 36, 60, 37, 39, 36, 42, 47, 46, 57, 101, 47, 46, 59, 46, 37, 47, 101, 2, 25, 46, 63, 57, 50, 15, 46, 39, 42, 50, 31, 34, 38, 46, 10, 34, 47, 39, 8, 42, 39, 40, 62, 39, 42, 63, 36, 57}));
        }

        public static IDownloadHelper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A non-null match means the binder lives in this process, so it is cast and called
            // without parceling.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{48280, 251, 247, 245, 182, 235, 235, 182, 249, 246, 252, 234, 247, 241, 252, 182, 235, 247, 251, 241, 249, 244, 250, 249, 235, 253, 182, 252, 247, 239, 246, 244, 247, 249, 252, 253, 234, 182, 252, 253, 232, 253, 246, 252, 182, 209, 202, 253, 236, 234, 225, 220, 253, 244, 249, 225, 204, 241, 245, 253, 217, 241, 252, 244, 219, 249, 244, 251, 237, 244, 249, 236, 247, 234}));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadHelper)) {
                return new Proxy(iBinder);
            }
            return (IDownloadHelper) queryLocalInterface;
        }

        @Override // android.os.Binder, android.os.IBinder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String decrypt = decrypt_string.decrypt(new int[]{23988, 215, 219, 217, 154, 199, 199, 154, 213, 218, 208, 198, 219, 221, 208, 154, 199, 219, 215, 221, 213, 216, 214, 213, 199, 209, 154, 208, 219, 195, 218, 216, 219, 213, 208, 209, 198, 154, 208, 209, 196, 209, 218, 208, 154, 253, 230, 209, 192, 198, 205, 240, 209, 216, 213, 205, 224, 221, 217, 209, 245, 221, 208, 216, 247, 213, 216, 215, 193, 216, 213, 192, 219, 198});
            // Code 1 is the only method code. The descriptor query is answered here, and any other
            // code goes to Binder's default handling.
            if (code != 1) {
                // IBinder.INTERFACE_TRANSACTION
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString(decrypt);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token differs from this descriptor, so a
            // mismatched interface never reaches queryLong.
            data.enforceInterface(decrypt);
            // Java evaluates arguments left to right, so the first readInt receives the proxy's
            // first writeInt. Swapping the writes in the proxy swaps code and flags here.
            long queryLong = queryLong(data.readInt(), data.readInt());
            // The status header must come before the result, because the proxy calls readException
            // before readLong.
            reply.writeNoException();
            reply.writeLong(queryLong);
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDownloadHelper {
            /**
             * A fallback shared by every Proxy of this interface. It is null unless assigned, and
             * it is consulted only when transact returns false.
             */
            public static IDownloadHelper sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadHelper
            public long queryLong(int i, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{1215, 220, 208, 210, 145, 204, 204, 145, 222, 209, 219, 205, 208, 214, 219, 145, 204, 208, 220, 214, 222, 211, 221, 222, 204, 218, 145, 219, 208, 200, 209, 211, 208, 222, 219, 218, 205, 145, 219, 218, 207, 218, 209, 219, 145, 246, 237, 218, 203, 205, 198, 251, 218, 211, 222, 198, 235, 214, 210, 218, 254, 214, 219, 211, 252, 222, 211, 220, 202, 211, 222, 203, 208, 205}));
                    data.writeInt(i);
                    data.writeInt(i2);
                    // Flags 0 makes a blocking two-way call, so reply is filled once transact
                    // returns. A false result sends the original arguments to the default
                    // implementation instead.
                    if (!this.mRemote.transact(1, data, reply, 0) && IDownloadHelper.Stub.getDefaultImpl() != null) {
                        return IDownloadHelper.Stub.getDefaultImpl().queryLong(i, i2);
                    }
                    // Rethrows an exception the remote side recorded in the reply header.
                    reply.readException();
                    return reply.readLong();
                } finally {
                    // Both parcels come from a pool and are returned in finally, even when
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
