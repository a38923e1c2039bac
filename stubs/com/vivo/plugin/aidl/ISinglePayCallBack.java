// Stand-in for the vivo account app's ISinglePayCallBack binder interface.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISinglePayCallBack extends IInterface {
    void payResult(String orderId, boolean success, String errorMsg, String extra, String transNo) throws RemoteException;

    abstract class Stub extends Binder implements ISinglePayCallBack {
        public static ISinglePayCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.vivo.plugin.aidl.ISinglePayCallBack");
            // Null for remote binders; generated AIDL returns a Proxy.
            return local instanceof ISinglePayCallBack ? (ISinglePayCallBack) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
