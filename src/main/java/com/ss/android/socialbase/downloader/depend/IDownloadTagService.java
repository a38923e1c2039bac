/*
 * Defines a two-method Binder interface that sends a list of tag strings to another process and
 * asks whether the receiving side is enabled. Stub handles the incoming codes (1 setTags, 2
 * isEnabled) by decoding the Parcel and calling the abstract method a subclass implements. Proxy2
 * performs the matching encoding on the client side through its remote binder. asInterface picks
 * the Stub itself for a matching local object and a Proxy2 otherwise, while Proxy2.sDefaultImpl is
 * a static fallback used when transact returns false.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

import java.util.List;

public interface IDownloadTagService extends IInterface {
    boolean isEnabled() throws RemoteException;

    void setTags(List<String> list) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadTagService {
        public Stub() {
            // Attaches this Stub under the descriptor returned by decrypt_string.decrypt, which
            // lets queryLocalInterface with an equal string return it without a proxy.
            attachInterface(this,
                    decrypt_string.decrypt(new int[]{11650, 225, 237, 239, 172, 241, 241, 172, 227, 236, 230, 240, 237,
                    235, 230, 172, 241, 237, 225, 235, 227, 238, 224, 227, 241, 231, 172, 230, 237, 245, 236, 238, 237,
                    227, 230, 231, 240, 172, 230, 231, 242, 231, 236, 230, 172, 203, 198, 237, 245, 236, 238, 237, 227,
                    230, 196, 237, 240, 224, 235, 230, 230, 231, 236, 195, 235, 230, 238, 193, 227, 238, 238, 224, 227,
                    225, 233}));
        }

        /**
         * Fallback read by Proxy2 after a failed transact; null until Proxy2.sDefaultImpl is set.
         */
        public static IDownloadTagService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * Returns null for a null binder, the object itself when its local interface matches and
         * implements IDownloadTagService, and otherwise a new Proxy2 wrapping the binder.
         */
        public static IDownloadTagService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{12386, 1, 13, 15, 76, 17, 17,
                    76, 3, 12, 6, 16, 13, 11, 6, 76, 17, 13, 1, 11, 3, 14, 0, 3, 17, 7, 76, 6, 13, 21, 12, 14, 13, 3, 6,
                    7, 16, 76, 6, 7, 18, 7, 12, 6, 76, 43, 38, 13, 21, 12, 14, 13, 3, 6, 36, 13, 16, 0, 11, 6, 6, 7, 12,
                    35, 11, 6, 14, 33, 3, 14, 14, 0, 3, 1, 9}));
            if (iin == null || !(iin instanceof IDownloadTagService)) {
                return new Proxy2(obj);
            }
            return (IDownloadTagService) iin;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each branch calls enforceInterface with this descriptor, so a Parcel carrying
            // another interface's token fails before its arguments are decoded.
            String descriptor = decrypt_string.decrypt(new int[]{51312, 19, 31, 29, 94, 3, 3, 94, 17, 30, 20, 2, 31,
                    25, 20, 94, 3, 31, 19, 25, 17, 28, 18, 17, 3, 21, 94, 20, 31, 7, 30, 28, 31, 17, 20, 21, 2, 94, 20,
                    21, 0, 21, 30, 20, 94, 57, 52, 31, 7, 30, 28, 31, 17, 20, 54, 31, 2, 18, 25, 20, 20, 21, 30, 49, 25,
                    20, 28, 51, 17, 28, 28, 18, 17, 19, 27});
            if (code == 1) {
                data.enforceInterface(descriptor);
                // createStringArrayList reads the count written by writeStringList and returns
                // null when the sender passed a null list, so setTags must accept null.
                setTags(data.createStringArrayList());
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(descriptor);
                // The boolean is returned as 1 or 0 after the no-exception header;
                // Proxy2.isEnabled reads it back in that order.
                boolean _result = isEnabled();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation holding the remote binder; sDefaultImpl is a single static
         * shared by every instance.
         */
        public static class Proxy2 implements IDownloadTagService {
            public static IDownloadTagService sDefaultImpl;
            private IBinder remote;

            public Proxy2(IBinder remote2) {
                this.remote = remote2;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadTagService
            public void setTags(List<String> tags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                // Both pooled Parcels are recycled in finally whichever way the method exits.
                Parcel _reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{34960, 243, 255, 253, 190, 227, 227, 190, 241, 254,
                        244, 226, 255, 249, 244, 190, 227, 255, 243, 249, 241, 252, 242, 241, 227, 245, 190, 244, 255,
                        231, 254, 252, 255, 241, 244, 245, 226, 190, 244, 245, 224, 245, 254, 244, 190, 217, 212, 255,
                        231, 254, 252, 255, 241, 244, 214, 255, 226, 242, 249, 244, 244, 245, 254, 209, 249, 244, 252,
                        211, 241, 252, 252, 242, 241, 243, 251});
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeStringList(tags);
                    if (this.remote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().setTags(tags);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadTagService
            public boolean isEnabled() throws RemoteException {
                // _result starts false and is set only for a non-zero reply int, so any non-zero
                // value, not just 1, reads as true.
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{33260, 143, 131, 129, 194, 159, 159, 194, 141, 130,
                        136, 158, 131, 133, 136, 194, 159, 131, 143, 133, 141, 128, 142, 141, 159, 137, 194, 136, 131,
                        155, 130, 128, 131, 141, 136, 137, 158, 194, 136, 137, 156, 137, 130, 136, 194, 165, 168, 131,
                        155, 130, 128, 131, 141, 136, 170, 131, 158, 142, 133, 136, 136, 137, 130, 173, 133, 136, 128,
                        175, 141, 128, 128, 142, 141, 143, 135});
                try {
                    _data.writeInterfaceToken(descriptor);
                    // The default is used only when transact returns false and a default exists;
                    // returning from inside try still runs the finally block.
                    if (!this.remote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEnabled();
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
