/*
 * Defines a Binder interface with three yes/no checks on a DownloadInfo, plus the Stub and Proxy2
 * classes that carry them between processes. Each check has its own transaction code: 1 for
 * running, 2 for valid, 3 for paused. Proxy2 and Stub.onTransact must agree on these codes and on
 * the layout: a token, an int presence flag, then the DownloadInfo when the flag is nonzero. The
 * reply holds the no-exception marker and an int, nonzero meaning true. Stub.asInterface picks the
 * local object or a Proxy2, and Proxy2.sDefaultImpl is a shared static fallback.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadRetry extends IInterface {
    boolean checkInfoPaused(DownloadInfo info) throws RemoteException;

    boolean checkInfoRunning(DownloadInfo info) throws RemoteException;

    boolean checkInfoValid(DownloadInfo info) throws RemoteException;

    /**
     * Server side: a subclass implements the three checks, and onTransact decodes each call and
     * writes back its boolean result.
     */
    abstract class Stub extends Binder implements IDownloadRetry {
        private static final String DESCRIPTOR = decrypt_string.decrypt(new int[]{17775, 12, 0, 2, 65, 28, 28, 65, 14, 1, 11, 29, 0, 6, 11, 65, 28, 0, 12, 6, 14, 3, 13, 14, 28, 10, 65, 11, 0, 24, 1, 3, 0, 14, 11, 10, 29, 65, 11, 10, 31, 10, 1, 11, 65, 38, 33, 0, 27, 6, 9, 6, 12, 14, 27, 6, 0, 1, 44, 3, 6, 12, 4, 46, 6, 11, 3, 44, 14, 3, 3, 13, 14, 12, 4});

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder is local and
         * implements this interface, and a new Proxy2 wrapping the binder otherwise.
         */
        public static IDownloadRetry asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{31177, 170, 166, 164, 231, 186, 186, 231, 168, 167, 173, 187, 166, 160, 173, 231, 186, 166, 170, 160, 168, 165, 171, 168, 186, 172, 231, 173, 166, 190, 167, 165, 166, 168, 173, 172, 187, 231, 173, 172, 185, 172, 167, 173, 231, 128, 135, 166, 189, 160, 175, 160, 170, 168, 189, 160, 166, 167, 138, 165, 160, 170, 162, 136, 160, 173, 165, 138, 168, 165, 165, 171, 168, 170, 162}));
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadRetry)) ? new Proxy2(iBinder) : (IDownloadRetry) queryLocalInterface;
        }

        /**
         * Reads the static fallback kept on Proxy2; it stays null until something assigns
         * Proxy2.sDefaultImpl.
         */
        public static IDownloadRetry getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decrypt_string.decrypt(new int[]{56664, 59, 55, 53, 118, 43, 43, 118, 57, 54, 60, 42, 55, 49, 60, 118, 43, 55, 59, 49, 57, 52, 58, 57, 43, 61, 118, 60, 55, 47, 54, 52, 55, 57, 60, 61, 42, 118, 60, 61, 40, 61, 54, 60, 118, 17, 22, 55, 44, 49, 62, 49, 59, 57, 44, 49, 55, 54, 27, 52, 49, 59, 51, 25, 49, 60, 52, 27, 57, 52, 52, 58, 57, 59, 51});
            // Code 1, the running check, is handled in the final else branch; codes 2 and 3 and
            // the interface query are tested here first.
            if (code != 1) {
                boolean z = false;
                if (code == 2) {
                    // A data whose interface token differs from this descriptor is rejected, so
                    // the token the proxy writes must match it.
                    data.enforceInterface(descriptor);
                    // A zero flag yields a null info, so checkInfoValid must accept null; a
                    // nonzero flag reads a DownloadInfo through its CREATOR.
                    DownloadInfo downloadInfo = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    boolean checkInfoValid = checkInfoValid(downloadInfo);
                    reply.writeNoException();
                    // The boolean travels as an int, true as 1 and false as 0, matching how Proxy2
                    // decodes it.
                    reply.writeInt(checkInfoValid ? 1 : 0);
                    return true;
                } else if (code == 3) {
                    data.enforceInterface(descriptor);
                    DownloadInfo downloadInfo2 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    boolean checkInfoPaused = checkInfoPaused(downloadInfo2);
                    reply.writeNoException();
                    // z starts false and is set only on a true result, so the reply is 1 when
                    // paused and 0 otherwise.
                    if (checkInfoPaused) {
                        z = true;
                    }
                    reply.writeInt(z ? 1 : 0);
                    return true;
                } else if (code != IBinder.INTERFACE_TRANSACTION) {
                    // Codes other than 1, 2, 3 and the interface query fall through to Binder's
                    // own handling.
                    return super.onTransact(code, data, reply, flags);
                } else {
                    // INTERFACE_TRANSACTION: reply with the interface descriptor
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                // Same presence-flag decoding as codes 2 and 3: flag 1 followed by a parceled info
                // yields that info, and flag 0 yields null.
                DownloadInfo downloadInfo3 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                boolean checkInfoRunning = checkInfoRunning(downloadInfo3);
                reply.writeNoException();
                reply.writeInt(checkInfoRunning ? 1 : 0);
                return true;
            }
        }

        public static class Proxy2 implements IDownloadRetry {
            /**
             * Static and shared by every proxy of this interface; when set, it answers any call
             * whose remote transact returns false.
             */
            public static IDownloadRetry sDefaultImpl;
            private IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean checkInfoRunning(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The result defaults to false and becomes true only when the reply int is
                // nonzero: 1 gives true, 0 gives false.
                boolean z = false;
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{6579, 208, 220, 222, 157, 192, 192, 157, 210, 221, 215, 193, 220, 218, 215, 157, 192, 220, 208, 218, 210, 223, 209, 210, 192, 214, 157, 215, 220, 196, 221, 223, 220, 210, 215, 214, 193, 157, 215, 214, 195, 214, 221, 215, 157, 250, 253, 220, 199, 218, 213, 218, 208, 210, 199, 218, 220, 221, 240, 223, 218, 208, 216, 242, 218, 215, 223, 240, 210, 223, 223, 209, 210, 208, 216}));
                    // Writes 1 then the info, or only 0 for null; onTransact reads the flag first
                    // and parses a DownloadInfo only when it is nonzero.
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Fall back to the default implementation when the remote call is not handled
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkInfoRunning(downloadInfo);
                    }
                    // Throws here if the server side wrote an exception instead of a result,
                    // before the boolean is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // Both Parcels go back to the pool on every path, including the fallback
                    // return and exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean checkInfoValid(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{44505, 186, 182, 180, 247, 170, 170, 247, 184, 183, 189, 171, 182, 176, 189, 247, 170, 182, 186, 176, 184, 181, 187, 184, 170, 188, 247, 189, 182, 174, 183, 181, 182, 184, 189, 188, 171, 247, 189, 188, 169, 188, 183, 189, 247, 144, 151, 182, 173, 176, 191, 176, 186, 184, 173, 176, 182, 183, 154, 181, 176, 186, 178, 152, 176, 189, 181, 154, 184, 181, 181, 187, 184, 186, 178}));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 2 selects the validity check in onTransact; when transact returns false
                    // and a default implementation is set, the whole call is delegated to it.
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkInfoValid(downloadInfo);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean checkInfoPaused(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{50769, 50, 62, 60, 127, 34, 34, 127, 48, 63, 53, 35, 62, 56, 53, 127, 34, 62, 50, 56, 48, 61, 51, 48, 34, 52, 127, 53, 62, 38, 63, 61, 62, 48, 53, 52, 35, 127, 53, 52, 33, 52, 63, 53, 127, 24, 31, 62, 37, 56, 55, 56, 50, 48, 37, 56, 62, 63, 18, 61, 56, 50, 58, 16, 56, 53, 61, 18, 48, 61, 61, 51, 48, 50, 58}));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 3 selects the paused branch of onTransact.
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkInfoPaused(downloadInfo);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
