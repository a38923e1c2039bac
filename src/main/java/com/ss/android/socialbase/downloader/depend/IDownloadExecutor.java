/*
 * Defines a Binder interface with one call that turns two strings into a Uri, plus the Stub and
 * Proxy2 classes that carry that call between processes. A caller gets an implementation through
 * Stub.asInterface. In the same process that is the Stub itself; otherwise it is a Proxy2. Proxy2
 * writes a token and both strings into a Parcel, sends transaction 1, and reads back a presence
 * flag and the Uri. Stub.onTransact reads that layout and calls the subclass's getUri.
 * Proxy2.sDefaultImpl is a static fallback shared by all proxies, used when the remote side
 * reports the call as unhandled.
 */
package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IDownloadExecutor extends IInterface {
    Uri getUri(String str, String str2) throws RemoteException;

    /**
     * Server side: a subclass implements getUri, and onTransact decodes each incoming call and
     * writes its result.
     */
    abstract class Stub extends Binder implements IDownloadExecutor {
        private static final String DESCRIPTOR = decrypt_string.decrypt(new int[]{28095, 220, 208, 210, 145, 204, 204, 145, 222, 209, 219, 205, 208, 214, 219, 145, 204, 208, 220, 214, 222, 211, 221, 222, 204, 218, 145, 219, 208, 200, 209, 211, 208, 222, 219, 218, 205, 145, 219, 218, 207, 218, 209, 219, 145, 246, 251, 208, 200, 209, 211, 208, 222, 219, 254, 214, 219, 211, 249, 214, 211, 218, 239, 205, 208, 201, 214, 219, 218, 205});

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface return it
            // directly, so same-process callers skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadExecutor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{25594, 153, 149, 151, 212, 137, 137, 212, 155, 148, 158, 136, 149, 147, 158, 212, 137, 149, 153, 147, 155, 150, 152, 155, 137, 159, 212, 158, 149, 141, 148, 150, 149, 155, 158, 159, 136, 212, 158, 159, 138, 159, 148, 158, 212, 179, 190, 149, 141, 148, 150, 149, 155, 158, 187, 147, 158, 150, 188, 147, 150, 159, 170, 136, 149, 140, 147, 158, 159, 136}));
            // A local interface of the right type is returned as is; a null or mismatched one, as
            // for a binder from another process, is wrapped in a new Proxy2.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadExecutor)) ? new Proxy2(iBinder) : (IDownloadExecutor) queryLocalInterface;
        }

        public static IDownloadExecutor getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decrypt_string.decrypt(new int[]{40127, 220, 208, 210, 145, 204, 204, 145, 222, 209, 219, 205, 208, 214, 219, 145, 204, 208, 220, 214, 222, 211, 221, 222, 204, 218, 145, 219, 208, 200, 209, 211, 208, 222, 219, 218, 205, 145, 219, 218, 207, 218, 209, 219, 145, 246, 251, 208, 200, 209, 211, 208, 222, 219, 254, 214, 219, 211, 249, 214, 211, 218, 239, 205, 208, 201, 214, 219, 218, 205});
            if (code == 1) {
                data.enforceInterface(descriptor);
                // The strings are read in the order Proxy2 writes them, first then second;
                // changing the order on one side alone would pass the arguments swapped.
                Uri uri = getUri(data.readString(), data.readString());
                reply.writeNoException();
                // A leading int flags presence: 1 followed by the Uri, or 0 alone for null, which
                // Proxy2 turns back into a null return.
                if (uri != null) {
                    reply.writeInt(1);
                    // Flag 1 marks the Uri as a return value being written.
                    uri.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString(descriptor);
                return true;
            }
        }

        public static class Proxy2 implements IDownloadExecutor {
            public static IDownloadExecutor sDefaultImpl;
            /**
             * Every call is sent through this remote binder, and asBinder returns it rather than
             * the proxy.
             */
            private IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public Uri getUri(String str, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{53395, 240, 252, 254, 189, 224, 224, 189, 242, 253, 247, 225, 252, 250, 247, 189, 224, 252, 240, 250, 242, 255, 241, 242, 224, 246, 189, 247, 252, 228, 253, 255, 252, 242, 247, 246, 225, 189, 247, 246, 227, 246, 253, 247, 189, 218, 215, 252, 228, 253, 255, 252, 242, 247, 210, 250, 247, 255, 213, 250, 255, 246, 195, 225, 252, 229, 250, 247, 246, 225}));
                    data.writeString(str);
                    data.writeString(str2);
                    // Fall back to the default implementation when the remote call is not handled
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUri(str, str2);
                    }
                    // Rethrows an exception the server side wrote in place of the no-exception
                    // marker, before any result is read.
                    reply.readException();
                    return reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both Parcels come from Parcel.obtain's pool and are returned on every exit,
                    // including the fallback return and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
