// Stand-in for the Ignite service app's binder interface.
package com.welsavel.ignite.cl.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IIgniteServiceAPI extends IInterface {
    void getProperty(String name, Bundle params, Bundle result, IIgniteServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IIgniteServiceAPI {
        private static final String DESCRIPTOR = "com.welsavel.ignite.cl.aidl.IIgniteServiceAPI";

        /**
         * This stub attaches no descriptor and builds no proxy, while generated AIDL stubs do
         * both.
         */
        public static IIgniteServiceAPI asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIgniteServiceAPI ? (IIgniteServiceAPI) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
