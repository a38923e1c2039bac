// Stand-in for the Pangle ad SDK's multi-process callback interface EventCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

import android.os.RemoteException;

public interface EventCallback extends android.os.IInterface {
    void onClicked() throws RemoteException;
    void onClosed() throws RemoteException;
    void onCompleted() throws RemoteException;
    void onReleased() throws RemoteException;
    void onResult(boolean verified, int amount, String name, int code, String message) throws RemoteException;
    void onStatus(boolean verified, int type, android.os.Bundle extra) throws RemoteException;
    void onShown() throws RemoteException;
    void onSkipped() throws RemoteException;
    void onStarted() throws RemoteException;
}
