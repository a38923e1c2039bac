// Stand-in for the Ignite service app's request callback binder interface.
package com.welsavel.ignite.cl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IIgniteServiceCallback extends IInterface {
    void onStart(String message) throws RemoteException;

    void onProgress(String message) throws RemoteException;

    void onScheduled(String message) throws RemoteException;

    void onSuccess(String response) throws RemoteException;

    void onError(String error) throws RemoteException;

    abstract class Stub extends Binder implements IIgniteServiceCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
