/*
 * Defines a three-method Binder interface that carries a download request, a notification switch
 * and a description string between processes. Stub is the receiving side: onTransact reads the
 * arguments from the incoming Parcel in a fixed order, calls the abstract method a subclass
 * implements, and writes any result into the reply. Proxy2 is the sending side: each method writes
 * the interface token and the arguments in that same order and calls transact with a fixed code (1
 * enqueueTask, 2 setNotificationEnabled, 3 getDescription), then reads the reply. asInterface
 * chooses between the two, and Proxy2.sDefaultImpl is a static fallback shared by every proxy and
 * used when transact returns false.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Every method declares RemoteException because the caller may be holding a Proxy2, whose binder
 * call can fail in transit.
 */
public interface IDownloadConfig extends IInterface {
    String getDescription() throws RemoteException;

    void enqueueTask(int i, DownloadInfo downloadInfo, String str, String str2) throws RemoteException;

    boolean setNotificationEnabled(boolean notificationEnabled) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadConfig {
        public Stub() {
            // Registers this object under the descriptor returned by decrypt_string.decrypt, so
            // that queryLocalInterface with an equal string in the same process returns this Stub
            // itself.
            attachInterface(this,
                    decrypt_string.decrypt(new int[]{34625, 34, 46, 44, 111, 50, 50, 111, 32, 47, 37, 51, 46, 40, 37,
                    111, 50, 46, 34, 40, 32, 45, 35, 32, 50, 36, 111, 37, 46, 54, 47, 45, 46, 32, 37, 36, 51, 111, 37,
                    36, 49, 36, 47, 37, 111, 8, 5, 46, 54, 47, 45, 46, 32, 37, 15, 46, 53, 40, 39, 40, 34, 32, 53, 40,
                    46, 47, 4, 55, 36, 47, 53, 0, 40, 37, 45, 13, 40, 50, 53, 36, 47, 36, 51}));
        }

        /**
         * Returns the static fallback that each Proxy2 method consults when transact reports
         * false; it stays null until some code assigns Proxy2.sDefaultImpl.
         */
        public static IDownloadConfig getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * A null binder gives null. A binder whose local interface matches the queried descriptor
         * and implements IDownloadConfig is cast and called directly, with no Parcel marshalling.
         * Any other binder, such as one owned by another process, is wrapped in a new Proxy2.
         */
        public static IDownloadConfig asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{28802, 225, 237, 239, 172, 241,
                    241, 172, 227, 236, 230, 240, 237, 235, 230, 172, 241, 237, 225, 235, 227, 238, 224, 227, 241, 231,
                    172, 230, 237, 245, 236, 238, 237, 227, 230, 231, 240, 172, 230, 231, 242, 231, 236, 230, 172, 203,
                    198, 237, 245, 236, 238, 237, 227, 230, 204, 237, 246, 235, 228, 235, 225, 227, 246, 235, 237, 236,
                    199, 244, 231, 236, 246, 195, 235, 230, 238, 206, 235, 241, 246, 231, 236, 231, 240}));
            if (iin == null || !(iin instanceof IDownloadConfig)) {
                return new Proxy2(obj);
            }
            return (IDownloadConfig) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is rebuilt on every call. Each enforceInterface below compares it
            // with the token the caller wrote first, so a Parcel meant for a different interface
            // is rejected before any argument is read.
            String descriptor = decrypt_string.decrypt(new int[]{13545, 138, 134, 132, 199, 154, 154, 199, 136, 135,
                    141, 155, 134, 128, 141, 199, 154, 134, 138, 128, 136, 133, 139, 136, 154, 140, 199, 141, 134, 158,
                    135, 133, 134, 136, 141, 140, 155, 199, 141, 140, 153, 140, 135, 141, 199, 160, 173, 134, 158, 135,
                    133, 134, 136, 141, 167, 134, 157, 128, 143, 128, 138, 136, 157, 128, 134, 135, 172, 159, 140, 135,
                    157, 168, 128, 141, 133, 165, 128, 154, 157, 140, 135, 140, 155});
            DownloadInfo _arg1;
            // Code 1 must read the fields in exactly the order Proxy2.enqueueTask writes them:
            // task id, a 0/1 presence flag, the DownloadInfo only if the flag is non-zero, then
            // two strings. For example, a null info is sent as flag 0 and arrives here as null
            // without CREATOR being called.
            if (code == 1) {
                data.enforceInterface(descriptor);
                int _arg0 = data.readInt();
                if (data.readInt() != 0) {
                    _arg1 = DownloadInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg1 = null;
                }
                enqueueTask(_arg0, _arg1, data.readString(), data.readString());
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(descriptor);
                boolean _arg02 = setNotificationEnabled(data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(_arg02 ? 1 : 0);
                return true;
            } else if (code == 3) {
                data.enforceInterface(descriptor);
                String _result = getDescription();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }

        /**
         * Client-side implementation that forwards each call through the held remote binder;
         * sDefaultImpl is a single static shared by all Proxy2 instances of this interface.
         */
        public static class Proxy2 implements IDownloadConfig {
            public static IDownloadConfig sDefaultImpl;
            private IBinder remote;

            public Proxy2(IBinder remote2) {
                this.remote = remote2;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadConfig
            public void enqueueTask(int taskId, DownloadInfo info, String packageName, String fileUriProviderAuthority) throws RemoteException {
                // Both Parcels are taken from the pool and are recycled in the finally block, even
                // when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{53940, 215, 219, 217, 154, 199, 199, 154, 213, 218,
                        208, 198, 219, 221, 208, 154, 199, 219, 215, 221, 213, 216, 214, 213, 199, 209, 154, 208, 219,
                        195, 218, 216, 219, 213, 208, 209, 198, 154, 208, 209, 196, 209, 218, 208, 154, 253, 240, 219,
                        195, 218, 216, 219, 213, 208, 250, 219, 192, 221, 210, 221, 215, 213, 192, 221, 219, 218, 241,
                        194, 209, 218, 192, 245, 221, 208, 216, 248, 221, 199, 192, 209, 218, 209, 198});
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    // The 1/0 flag lets the receiver tell a null DownloadInfo apart from a written
                    // one, and must stay in step with the check in onTransact.
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(packageName);
                    _data.writeString(fileUriProviderAuthority);
                    if (this.remote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().enqueueTask(taskId, info, packageName, fileUriProviderAuthority);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadConfig
            public boolean setNotificationEnabled(boolean notificationEnabled) throws RemoteException {
                // _result starts true and is cleared only when the reply int is 0, so any non-zero
                // reply reads as true.
                boolean _result = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{60734, 93, 81, 83, 16, 77, 77, 16, 95, 80, 90, 76,
                        81, 87, 90, 16, 77, 81, 93, 87, 95, 82, 92, 95, 77, 91, 16, 90, 81, 73, 80, 82, 81, 95, 90, 91,
                        76, 16, 90, 91, 78, 91, 80, 90, 16, 119, 122, 81, 73, 80, 82, 81, 95, 90, 112, 81, 74, 87, 88,
                        87, 93, 95, 74, 87, 81, 80, 123, 72, 91, 80, 74, 127, 87, 90, 82, 114, 87, 77, 74, 91, 80, 91,
                        76});
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(notificationEnabled ? 1 : 0);
                    // The fallback is used only when transact returns false and a default exists;
                    // the return inside try still runs the finally block, so both Parcels are
                    // recycled.
                    if (!this.remote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setNotificationEnabled(notificationEnabled);
                    }
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadConfig
            public String getDescription() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{19831, 20, 24, 26, 89, 4, 4, 89, 22, 25, 19, 5,
                        24, 30, 19, 89, 4, 24, 20, 30, 22, 27, 21, 22, 4, 18, 89, 19, 24, 0, 25, 27, 24, 22, 19, 18, 5,
                        89, 19, 18, 7, 18, 25, 19, 89, 62, 51, 24, 0, 25, 27, 24, 22, 19, 57, 24, 3, 30, 17, 30, 20, 22,
                        3, 30, 24, 25, 50, 1, 18, 25, 3, 54, 30, 19, 27, 59, 30, 4, 3, 18, 25, 18, 5});
                try {
                    _data.writeInterfaceToken(descriptor);
                    // When transact succeeds, or fails with no default set, the reply is read as
                    // the no-exception header followed by the string; only a failed transact with
                    // a default set reaches the delegation below.
                    if (this.remote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return Stub.getDefaultImpl().getDescription();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
