// Stand-in for the Pangle ad SDK class CallbackStub (members from its callers): the binder side of the callback registries.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.Bundle;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.BundleCallback;
import com.bytedance.sdk.openadsdk.core.ClientCallback;
import com.bytedance.sdk.openadsdk.core.EventCallback;
import com.bytedance.sdk.openadsdk.core.ResultCallback;
import com.bytedance.sdk.openadsdk.core.ServiceCallback;

public class CallbackStub extends android.os.Binder implements android.os.IInterface {
    public CallbackStub() {
    }
    @Override
    public android.os.IBinder asBinder() { return this; }
    public void dispatchEvent(String p0, String p1, Bundle p2) throws RemoteException {}
    public Bundle handleBundle(String p0, String p1, Bundle p2) throws RemoteException { return null; }
    public void notifyAndRemove(String p0, String p1) throws RemoteException {}
    public void registerCallback(String p0, BundleCallback p1) throws RemoteException {}
    public void registerCallback(String p0, EventCallback p1) throws RemoteException {}
    public void registerCallback(String p0, ResultCallback p1) throws RemoteException {}
    public void register(String p0, ClientCallback p1) throws RemoteException {}
    public void register(String p0, ServiceCallback p1) throws RemoteException {}
    public void unregister(String p0, ServiceCallback p1) throws RemoteException {}
    public void onEvent(String p0, String p1) throws RemoteException {}
    public void onEvent(String p0, String p1, long p2, long p3, String p4, String p5) throws RemoteException {}
}
