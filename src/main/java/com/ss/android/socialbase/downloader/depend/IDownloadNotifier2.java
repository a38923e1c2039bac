/*
 * Sends a signal with no arguments and no result to an object that may live in another process,
 * using a blocking Binder call. Stub.asInterface returns an in-process Stub directly or wraps a
 * remote binder in Proxy. The proxy's notifyFinished sends only the interface token under code 1,
 * then waits for the reply, whose header carries any exception thrown remotely. The receiving
 * onTransact checks the token and calls the concrete notifyFinished. IDownloadNotifier passes
 * objects of this type as its callback argument.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IDownloadNotifier2 extends IInterface {
    void notifyFinished() throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadNotifier2 {

        public static IDownloadNotifier2 getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public Stub() {
            // Registering under the descriptor makes queryLocalInterface return this stub to
            // same-process callers.
            attachInterface(this, decrypt_string.decrypt(new int[]{37389, 110, 98, 96, 35, 126, 126, 35, 108, 99, 105, 127, 98, 100, 105, 35, 126, 98, 110, 100, 108, 97, 111, 108, 126, 104, 35, 105, 98, 122, 99, 97, 98, 108, 105, 104, 127, 35, 105, 104, 125, 104, 99, 105, 35, 68, 73, 98, 122, 99, 97, 98, 108, 105, 73, 100, 126, 102, 94, 125, 108, 110, 104, 76, 100, 105, 97, 78, 108, 97, 97, 111, 108, 110, 102}));
        }

        public static IDownloadNotifier2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Finding the local stub here avoids a Binder transaction entirely.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{55421, 30, 18, 16, 83, 14, 14, 83, 28, 19, 25, 15, 18, 20, 25, 83, 14, 18, 30, 20, 28, 17, 31, 28, 14, 24, 83, 25, 18, 10, 19, 17, 18, 28, 25, 24, 15, 83, 25, 24, 13, 24, 19, 25, 83, 52, 57, 18, 10, 19, 17, 18, 28, 25, 57, 20, 14, 22, 46, 13, 28, 30, 24, 60, 20, 25, 17, 62, 28, 17, 17, 31, 28, 30, 22}));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadNotifier2)) {
                return new Proxy(iBinder);
            }
            return (IDownloadNotifier2) queryLocalInterface;
        }

        @Override // android.os.Binder, android.os.IBinder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String decrypt = decrypt_string.decrypt(new int[]{28993, 34, 46, 44, 111, 50, 50, 111, 32, 47, 37, 51, 46, 40, 37, 111, 50, 46, 34, 40, 32, 45, 35, 32, 50, 36, 111, 37, 46, 54, 47, 45, 46, 32, 37, 36, 51, 111, 37, 36, 49, 36, 47, 37, 111, 8, 5, 46, 54, 47, 45, 46, 32, 37, 5, 40, 50, 42, 18, 49, 32, 34, 36, 0, 40, 37, 45, 2, 32, 45, 45, 35, 32, 34, 42});
            // Code 1 is notifyFinished. The descriptor query is answered directly, and any other
            // code goes to Binder's default handling.
            if (code != 1) {
                // IBinder.INTERFACE_TRANSACTION
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString(decrypt);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the caller wrote a different token, so notifyFinished is
            // not run.
            data.enforceInterface(decrypt);
            notifyFinished();
            // The reply holds only this status header, which the proxy consumes with
            // readException.
            reply.writeNoException();
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDownloadNotifier2 {
            /**
             * A process-wide fallback shared by every proxy of this interface. It is used only
             * when transact returns false.
             */
            public static IDownloadNotifier2 sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadNotifier2
            public void notifyFinished() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{53473, 130, 142, 140, 207, 146, 146, 207, 128, 143, 133, 147, 142, 136, 133, 207, 146, 142, 130, 136, 128, 141, 131, 128, 146, 132, 207, 133, 142, 150, 143, 141, 142, 128, 133, 132, 147, 207, 133, 132, 145, 132, 143, 133, 207, 168, 165, 142, 150, 143, 141, 142, 128, 133, 165, 136, 146, 138, 178, 145, 128, 130, 132, 160, 136, 133, 141, 162, 128, 141, 141, 131, 128, 130, 138}));
                    // Flags 0 makes the caller wait for the receiver to finish. On a false result
                    // the default implementation, if set, gets the call, and the reply is not
                    // read.
                    if (!this.mRemote.transact(1, data, reply, 0) && IDownloadNotifier2.Stub.getDefaultImpl() != null) {
                        IDownloadNotifier2.Stub.getDefaultImpl().notifyFinished();
                    } else {
                        // Surfaces any exception recorded by the remote notifyFinished.
                        reply.readException();
                    }
                } finally {
                    // Both pooled parcels are recycled in finally, even if readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
