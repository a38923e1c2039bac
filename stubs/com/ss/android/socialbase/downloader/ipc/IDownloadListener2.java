// Stand-in for the Pangle downloader's IDownloadListener2 (the restore callback of the download service).
package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface IDownloadListener2 extends IInterface {
    void onRestored(Map infoMap, Map chunkMap) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadListener2 {
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.ipc.IDownloadListener2";
        static final int TRANSACTION_onRestored = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadListener2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownloadListener2) {
                return (IDownloadListener2) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onRestored) {
                data.enforceInterface(DESCRIPTOR);
                ClassLoader loader = getClass().getClassLoader();
                onRestored(data.readHashMap(loader), data.readHashMap(loader));
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDownloadListener2 {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onRestored(Map infoMap, Map chunkMap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(infoMap);
                    data.writeMap(chunkMap);
                    remote.transact(TRANSACTION_onRestored, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
