// Stand-in for the vivo account app's IPayAndRechargeCallBack binder interface.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPayAndRechargeCallBack extends IInterface {
    void payResult(String orderId, boolean success, String errorMsg, String transNo, String errorCode) throws RemoteException;

    void rechargeResult(String orderId, boolean success, String errorMsg, String transNo, String errorCode) throws RemoteException;

    abstract class Stub extends Binder implements IPayAndRechargeCallBack {
        public static IPayAndRechargeCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.vivo.plugin.aidl.IPayAndRechargeCallBack");
            // Remote binders give null; generated AIDL code returns a Proxy.
            return local instanceof IPayAndRechargeCallBack ? (IPayAndRechargeCallBack) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
