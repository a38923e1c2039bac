// Stand-in for the Pangle ad SDK's multi-process callback interface ResultCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

import android.os.RemoteException;

public interface ResultCallback extends android.os.IInterface {
    void onFinished() throws RemoteException;
    void onResult(String result) throws RemoteException;
}
