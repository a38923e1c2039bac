/*
 * Delivers a download result, made of a DownloadInfo, a BaseException and an int, to an object
 * that may be in another process; nothing is returned. Stub.asInterface hands back the local Stub
 * for an in-process binder and a Proxy otherwise. The proxy writes the token, then each parcelable
 * preceded by a presence flag, then the int, and sends code 1. Stub.onTransact validates the token
 * and reads the same fields in the same order before calling the concrete onDownloadResult. Either
 * object may be null; a null travels as a flag of 0 with no body.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadMonitor extends IInterface {
    void onDownloadResult(DownloadInfo downloadInfo, BaseException baseException, int i) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadMonitor {

        public static IDownloadMonitor getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public Stub() {
            // Lets queryLocalInterface return this object directly to callers in the same process.
            attachInterface(this, decrypt_string.decrypt(new int[]{73, 42, 38, 36, 103, 58, 58, 103, 40, 39, 45, 59, 38, 32, 45, 103, 58, 38, 42, 32, 40, 37, 43, 40, 58, 44, 103, 45, 38, 62, 39, 37, 38, 40, 45, 44, 59, 103, 45, 44, 57, 44, 39, 45, 103, 0, 13, 38, 62, 39, 37, 38, 40, 45, 8, 32, 45, 37, 13, 44, 57, 44, 39, 45}));
        }

        public static IDownloadMonitor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // In-process callers get the Stub itself, so their arguments reach onDownloadResult as
            // plain Java references, without any Parcel round trip.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{1587, 80, 92, 94, 29, 64, 64, 29, 82, 93, 87, 65, 92, 90, 87, 29, 64, 92, 80, 90, 82, 95, 81, 82, 64, 86, 29, 87, 92, 68, 93, 95, 92, 82, 87, 86, 65, 29, 87, 86, 67, 86, 93, 87, 29, 122, 119, 92, 68, 93, 95, 92, 82, 87, 114, 90, 87, 95, 119, 86, 67, 86, 93, 87}));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadMonitor)) {
                return new Proxy(iBinder);
            }
            return (IDownloadMonitor) queryLocalInterface;
        }

        @Override // android.os.Binder, android.os.IBinder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String decrypt = decrypt_string.decrypt(new int[]{32796, 127, 115, 113, 50, 111, 111, 50, 125, 114, 120, 110, 115, 117, 120, 50, 111, 115, 127, 117, 125, 112, 126, 125, 111, 121, 50, 120, 115, 107, 114, 112, 115, 125, 120, 121, 110, 50, 120, 121, 108, 121, 114, 120, 50, 85, 88, 115, 107, 114, 112, 115, 125, 120, 93, 117, 120, 112, 88, 121, 108, 121, 114, 120});
            // Only code 1 is handled. The descriptor query is answered here, and other codes go to
            // Binder's default handling.
            if (code != 1) {
                // IBinder.INTERFACE_TRANSACTION
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString(decrypt);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            // A token mismatch throws SecurityException before any field is read.
            data.enforceInterface(decrypt);
            // Arguments are evaluated left to right, so each flag is read just before its body.
            // For a null info, a present exception and i = 5, the parcel holds 0, 1, the
            // exception's fields, then 5. This line yields null, a rebuilt exception and 5.
            onDownloadResult(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? BaseException.CREATOR.createFromParcel(data) : null, data.readInt());
            // Written even though no value follows, so that the proxy's readException finds a
            // clean status.
            reply.writeNoException();
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDownloadMonitor {
            /**
             * Shared by all proxies of this interface and used only when transact returns false.
             */
            public static IDownloadMonitor sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadMonitor
            public void onDownloadResult(DownloadInfo downloadInfo, BaseException baseException, int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{18820, 231, 235, 233, 170, 247, 247, 170, 229, 234, 224, 246, 235, 237, 224, 170, 247, 235, 231, 237, 229, 232, 230, 229, 247, 225, 170, 224, 235, 243, 234, 232, 235, 229, 224, 225, 246, 170, 224, 225, 244, 225, 234, 224, 170, 205, 192, 235, 243, 234, 232, 235, 229, 224, 197, 237, 224, 232, 192, 225, 244, 225, 234, 224}));
                    // Flag 1 tells the stub that a DownloadInfo body follows. Flag 0 stands for
                    // null and nothing else is written.
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (baseException != null) {
                        data.writeInt(1);
                        baseException.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(i);
                    // A blocking call with flags 0. On a false result, the same arguments go to
                    // the default implementation when one is set, and the reply is left unread.
                    if (!this.mRemote.transact(1, data, reply, 0) && IDownloadMonitor.Stub.getDefaultImpl() != null) {
                        IDownloadMonitor.Stub.getDefaultImpl().onDownloadResult(downloadInfo, baseException, i);
                    } else {
                        reply.readException();
                    }
                } finally {
                    // Both pooled parcels are recycled in finally, also when readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
