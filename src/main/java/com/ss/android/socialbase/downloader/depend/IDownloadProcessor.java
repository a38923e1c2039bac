/*
 * Asks an object, possibly in another process, for a boolean state through a blocking Binder call.
 * Stub.asInterface returns the local Stub when the binder is in-process and a Proxy otherwise. The
 * proxy sends only the interface token under code 1, then reads a status header followed by an int
 * that it maps to a boolean. Stub.onTransact checks the token, calls the concrete checkState and
 * writes 1 for true or 0 for false. The descriptor, the code and this int encoding must match on
 * both sides.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IDownloadProcessor extends IInterface {
    boolean checkState() throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadProcessor {

        public static IDownloadProcessor getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public Stub() {
            // Registers this stub so that queryLocalInterface can return it to callers in the same
            // process.
            attachInterface(this, decrypt_string.decrypt(new int[]{32820, 87, 91, 89, 26, 71, 71, 26, 85, 90, 80, 70, 91, 93, 80, 26, 71, 91, 87, 93, 85, 88, 86, 85, 71, 81, 26, 80, 91, 67, 90, 88, 91, 85, 80, 81, 70, 26, 80, 81, 68, 81, 90, 80, 26, 125, 112, 91, 67, 90, 88, 91, 85, 80, 117, 93, 80, 88, 125, 90, 64, 81, 70, 87, 81, 68, 64, 91, 70}));
        }

        public static IDownloadProcessor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A match means no marshalling is needed and the stub is used directly.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{63307, 40, 36, 38, 101, 56, 56, 101, 42, 37, 47, 57, 36, 34, 47, 101, 56, 36, 40, 34, 42, 39, 41, 42, 56, 46, 101, 47, 36, 60, 37, 39, 36, 42, 47, 46, 57, 101, 47, 46, 59, 46, 37, 47, 101, 2, 15, 36, 60, 37, 39, 36, 42, 47, 10, 34, 47, 39, 2, 37, 63, 46, 57, 40, 46, 59, 63, 36, 57}));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadProcessor)) {
                return new Proxy(iBinder);
            }
            return (IDownloadProcessor) queryLocalInterface;
        }

        @Override // android.os.Binder, android.os.IBinder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String decrypt = decrypt_string.decrypt(new int[]{39656, 139, 135, 133, 198, 155, 155, 198, 137, 134, 140, 154, 135, 129, 140, 198, 155, 135, 139, 129, 137, 132, 138, 137, 155, 141, 198, 140, 135, 159, 134, 132, 135, 137, 140, 141, 154, 198, 140, 141, 152, 141, 134, 140, 198, 161, 172, 135, 159, 134, 132, 135, 137, 140, 169, 129, 140, 132, 161, 134, 156, 141, 154, 139, 141, 152, 156, 135, 154});
            // Only code 1 is a method. The descriptor query is answered here, and other codes fall
            // to the superclass.
            if (code != 1) {
                // IBinder.INTERFACE_TRANSACTION
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString(decrypt);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            // A token mismatch throws SecurityException before checkState runs.
            data.enforceInterface(decrypt);
            boolean checkState = checkState();
            // Status first, then the value, matching the proxy's readException followed by
            // readInt.
            reply.writeNoException();
            reply.writeInt(checkState ? 1 : 0);
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDownloadProcessor {
            /**
             * Shared fallback for all proxies of this interface, consulted only when transact
             * returns false.
             */
            public static IDownloadProcessor sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadProcessor
            public boolean checkState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Stays false unless the reply holds a nonzero int.
                boolean z = false;
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{39302, 229, 233, 235, 168, 245, 245, 168, 231, 232, 226, 244, 233, 239, 226, 168, 245, 233, 229, 239, 231, 234, 228, 231, 245, 227, 168, 226, 233, 241, 232, 234, 233, 231, 226, 227, 244, 168, 226, 227, 246, 227, 232, 226, 168, 207, 194, 233, 241, 232, 234, 233, 231, 226, 199, 239, 226, 234, 207, 232, 242, 227, 244, 229, 227, 246, 242, 233, 244}));
                    // A blocking call with flags 0. A false result hands the call to the default
                    // implementation when one is set.
                    if (!this.mRemote.transact(1, data, reply, 0) && IDownloadProcessor.Stub.getDefaultImpl() != null) {
                        return IDownloadProcessor.Stub.getDefaultImpl().checkState();
                    }
                    reply.readException();
                    // Any nonzero value counts as true, so a reply of 1 returns true and 0 returns
                    // false.
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // Pooled parcels are released in finally on every path, including exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
