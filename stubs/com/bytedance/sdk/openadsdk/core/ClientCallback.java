// Stand-in for the Pangle ad SDK's multi-process callback interface ClientCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

import android.os.RemoteException;

public interface ClientCallback extends android.os.IInterface {
    void onChanged() throws RemoteException;
    void onHandled() throws RemoteException;
    void onNotified() throws RemoteException;
    void onSignaled() throws RemoteException;
    void onTriggered() throws RemoteException;
    void onUpdated() throws RemoteException;
}
