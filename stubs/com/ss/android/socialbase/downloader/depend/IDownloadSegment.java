// Stand-in for the Pangle downloader's IDownloadSegment (the download manager's segment handle).
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDownloadSegment extends IInterface {
    abstract class Stub extends Binder implements IDownloadSegment {
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadSegment";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadSegment asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownloadSegment) {
                return (IDownloadSegment) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IDownloadSegment {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
