// Stand-in for the Pangle ad SDK's multi-process callback interface ServiceCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

import android.os.RemoteException;

public interface ServiceCallback extends android.os.IInterface {
    void onInfoReported(String url, String info) throws RemoteException;
    void onProgressChanged(long current, long total, String url, String info) throws RemoteException;
    void onProgressNotified(long current, long total, String url, String info) throws RemoteException;
    void onProgressReported(long current, long total, String url, String info) throws RemoteException;
    void onStateChanged() throws RemoteException;
    void onTotalReported(long total, String url, String info) throws RemoteException;
}
