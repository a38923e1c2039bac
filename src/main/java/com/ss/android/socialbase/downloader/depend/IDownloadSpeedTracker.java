/*
 * Defines a Binder interface with one call, registerCallback, which passes an IDownloadTagService
 * between processes and returns a boolean, plus its Stub and Proxy2. Proxy2 writes a token and the
 * callback's binder into a Parcel and sends transaction 1. Stub.onTransact reads the binder back,
 * converts it with IDownloadTagService.Stub.asInterface and passes it to the subclass. The reply
 * holds the no-exception marker and an int, nonzero meaning true. Stub.asInterface returns the
 * local object in-process and a Proxy2 otherwise, and Proxy2.sDefaultImpl is a shared static
 * fallback.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IDownloadSpeedTracker extends IInterface {
    boolean registerCallback(IDownloadTagService iDownloadTagService) throws RemoteException;

    /**
     * Server side: a subclass implements registerCallback and receives each call through
     * onTransact.
     */
    abstract class Stub extends Binder implements IDownloadSpeedTracker {
        private static final String DESCRIPTOR = decrypt_string.decrypt(new int[]{55672, 27, 23, 21, 86, 11, 11, 86, 25, 22, 28, 10, 23, 17, 28, 86, 11, 23, 27, 17, 25, 20, 26, 25, 11, 29, 86, 28, 23, 15, 22, 20, 23, 25, 28, 29, 10, 86, 28, 29, 8, 29, 22, 28, 86, 49, 60, 23, 15, 22, 20, 23, 25, 28, 62, 23, 10, 26, 17, 28, 28, 29, 22, 57, 17, 28, 20, 48, 25, 22, 28, 20, 29, 10});

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface hand back this object to
            // same-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadSpeedTracker asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{45733, 198, 202, 200, 139, 214, 214, 139, 196, 203, 193, 215, 202, 204, 193, 139, 214, 202, 198, 204, 196, 201, 199, 196, 214, 192, 139, 193, 202, 210, 203, 201, 202, 196, 193, 192, 215, 139, 193, 192, 213, 192, 203, 193, 139, 236, 225, 202, 210, 203, 201, 202, 196, 193, 227, 202, 215, 199, 204, 193, 193, 192, 203, 228, 204, 193, 201, 237, 196, 203, 193, 201, 192, 215}));
            // A local object implementing this interface is used directly; anything else, such as
            // a binder from another process, is wrapped in a new Proxy2.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadSpeedTracker)) ? new Proxy2(iBinder) : (IDownloadSpeedTracker) queryLocalInterface;
        }

        public static IDownloadSpeedTracker getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decrypt_string.decrypt(new int[]{33171, 240, 252, 254, 189, 224, 224, 189, 242, 253, 247, 225, 252, 250, 247, 189, 224, 252, 240, 250, 242, 255, 241, 242, 224, 246, 189, 247, 252, 228, 253, 255, 252, 242, 247, 246, 225, 189, 247, 246, 227, 246, 253, 247, 189, 218, 215, 252, 228, 253, 255, 252, 242, 247, 213, 252, 225, 241, 250, 247, 247, 246, 253, 210, 250, 247, 255, 219, 242, 253, 247, 255, 246, 225});
            if (code == 1) {
                // A data whose token differs from this descriptor is rejected, so it must match
                // what Proxy2 writes.
                data.enforceInterface(descriptor);
                // The callback arrives as a raw binder and is converted back into an
                // IDownloadTagService before the call; a null binder written by Proxy2 is handed
                // to asInterface as null.
                boolean registerCallback = registerCallback(IDownloadTagService.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                // True is sent as 1 and false as 0, which Proxy2 reads as nonzero or zero.
                reply.writeInt(registerCallback ? 1 : 0);
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                // Codes other than 1 and the interface query go to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                // INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString(descriptor);
                return true;
            }
        }

        public static class Proxy2 implements IDownloadSpeedTracker {
            /**
             * Static and shared by every proxy; consulted only when transact returns false, and
             * then only if it is non-null.
             */
            public static IDownloadSpeedTracker sDefaultImpl;
            private IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean registerCallback(IDownloadTagService iDownloadTagService) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{20867, 224, 236, 238, 173, 240, 240, 173, 226, 237, 231, 241, 236, 234, 231, 173, 240, 236, 224, 234, 226, 239, 225, 226, 240, 230, 173, 231, 236, 244, 237, 239, 236, 226, 231, 230, 241, 173, 231, 230, 243, 230, 237, 231, 173, 202, 199, 236, 244, 237, 239, 236, 226, 231, 197, 236, 241, 225, 234, 231, 231, 230, 237, 194, 234, 231, 239, 203, 226, 237, 231, 239, 230, 241}));
                    // Only the callback's binder crosses the process boundary, which lets the
                    // receiving side call back into it; a null callback is written as a null
                    // binder.
                    data.writeStrongBinder(iDownloadTagService != null ? iDownloadTagService.asBinder() : null);
                    // Fall back to the default implementation when the remote call is not handled
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerCallback(iDownloadTagService);
                    }
                    reply.readException();
                    // Any nonzero reply int gives true; otherwise z stays false.
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // Both pooled Parcels are recycled on every exit, including the fallback
                    // return and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
