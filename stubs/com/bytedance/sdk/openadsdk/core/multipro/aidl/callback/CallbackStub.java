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
    public void dispatchEvent(String key, String event, Bundle bundle) throws RemoteException {}
    public Bundle handleBundle(String key, String event, Bundle bundle) throws RemoteException { return null; }
    public void notifyAndRemove(String key, String result) throws RemoteException {}
    public void registerCallback(String key, BundleCallback bundleCallback) throws RemoteException {}
    public void registerCallback(String key, EventCallback eventCallback) throws RemoteException {}
    public void registerCallback(String key, ResultCallback resultCallback) throws RemoteException {}
    public void register(String token, ClientCallback listener) throws RemoteException {}
    public void register(String token, ServiceCallback listener) throws RemoteException {}
    public void unregister(String token, ServiceCallback listener) throws RemoteException {}
    public void onEvent(String token, String event) throws RemoteException {}
    public void onEvent(String token, String event, long currentTokenTime, long allTokenTime, String url, String jsVersionInfo) throws RemoteException {}
}
