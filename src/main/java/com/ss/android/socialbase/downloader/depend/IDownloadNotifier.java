/*
 * Asks an object, possibly in another process, to judge a pair of longs and answer with a boolean,
 * handing it an IDownloadNotifier2 callback along the way. The proxy writes the token, both longs
 * and the callback's binder, sends code 1 and turns the int in the reply into a boolean.
 * Stub.onTransact reads the longs in write order and rebuilds the callback with
 * IDownloadNotifier2.Stub.asInterface. It then calls the concrete verifyRange and writes its
 * answer back. The long order and the boolean encoding must match on both sides.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IDownloadNotifier extends IInterface {
    boolean verifyRange(long j, long j2, IDownloadNotifier2 iDownloadNotifier2) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadNotifier {

        public static IDownloadNotifier getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public Stub() {
            // Registers this object so that same-process callers of asInterface receive it
            // directly.
            attachInterface(this, decrypt_string.decrypt(new int[]{21588, 55, 59, 57, 122, 39, 39, 122, 53, 58, 48, 38, 59, 61, 48, 122, 39, 59, 55, 61, 53, 56, 54, 53, 39, 49, 122, 48, 59, 35, 58, 56, 59, 53, 48, 49, 38, 122, 48, 49, 36, 49, 58, 48, 122, 29, 16, 59, 35, 58, 56, 59, 53, 48, 16, 61, 39, 63, 7, 36, 53, 55, 49, 21, 61, 48, 56, 28, 53, 58, 48, 56, 49, 38}));
        }

        public static IDownloadNotifier asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // For a remote binder this finds nothing, and a Proxy wraps it instead.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{10712, 187, 183, 181, 246, 171, 171, 246, 185, 182, 188, 170, 183, 177, 188, 246, 171, 183, 187, 177, 185, 180, 186, 185, 171, 189, 246, 188, 183, 175, 182, 180, 183, 185, 188, 189, 170, 246, 188, 189, 168, 189, 182, 188, 246, 145, 156, 183, 175, 182, 180, 183, 185, 188, 156, 177, 171, 179, 139, 168, 185, 187, 189, 153, 177, 188, 180, 144, 185, 182, 188, 180, 189, 170}));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadNotifier)) {
                return new Proxy(iBinder);
            }
            return (IDownloadNotifier) queryLocalInterface;
        }

        @Override // android.os.Binder, android.os.IBinder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String decrypt = decrypt_string.decrypt(new int[]{57812, 183, 187, 185, 250, 167, 167, 250, 181, 186, 176, 166, 187, 189, 176, 250, 167, 187, 183, 189, 181, 184, 182, 181, 167, 177, 250, 176, 187, 163, 186, 184, 187, 181, 176, 177, 166, 250, 176, 177, 164, 177, 186, 176, 250, 157, 144, 187, 163, 186, 184, 187, 181, 176, 144, 189, 167, 191, 135, 164, 181, 183, 177, 149, 189, 176, 184, 156, 181, 186, 176, 184, 177, 166});
            // Code 1 carries verifyRange. The descriptor query is answered here, and other codes
            // go to the superclass.
            if (code != 1) {
                // IBinder.INTERFACE_TRANSACTION
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString(decrypt);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(decrypt);
            // Both readLong calls run left to right, so they match j and then j2. If the proxy
            // sent a null callback, readStrongBinder gives null, asInterface returns null, and
            // verifyRange receives a null notifier.
            boolean verifyRange = verifyRange(data.readLong(), data.readLong(), IDownloadNotifier2.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            // Booleans travel as ints: true becomes 1 and false becomes 0.
            reply.writeInt(verifyRange ? 1 : 0);
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDownloadNotifier {
            /**
             * Shared by all proxies of this interface and consulted only when transact returns
             * false.
             */
            public static IDownloadNotifier sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadNotifier
            public boolean verifyRange(long j, long j2, IDownloadNotifier2 iDownloadNotifier2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{10336, 3, 15, 13, 78, 19, 19, 78, 1, 14, 4, 18, 15, 9, 4, 78, 19, 15, 3, 9, 1, 12, 2, 1, 19, 5, 78, 4, 15, 23, 14, 12, 15, 1, 4, 5, 18, 78, 4, 5, 16, 5, 14, 4, 78, 41, 36, 15, 23, 14, 12, 15, 1, 4, 36, 9, 19, 11, 51, 16, 1, 3, 5, 33, 9, 4, 12, 40, 1, 14, 4, 12, 5, 18}));
                    data.writeLong(j);
                    data.writeLong(j2);
                    // Sends the callback's binder, not the object. For a Stub this is the stub
                    // itself; for a Proxy it is the remote binder the proxy wraps. Either way the
                    // receiver reaches the original implementation.
                    data.writeStrongBinder(iDownloadNotifier2 != null ? iDownloadNotifier2.asBinder() : null);
                    IBinder iBinder = this.mRemote;
                    // A blocking call with flags 0. A false result falls back to the default
                    // implementation when one is set.
                    if (!iBinder.transact(1, data, reply, 0) && IDownloadNotifier.Stub.getDefaultImpl() != null) {
                        return IDownloadNotifier.Stub.getDefaultImpl().verifyRange(j, j2, iDownloadNotifier2);
                    }
                    reply.readException();
                    // Any nonzero int counts as true, so a stub writing 1 yields true and one
                    // writing 0 leaves z false.
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // The pooled parcels are returned in finally, whether the call returns or
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
