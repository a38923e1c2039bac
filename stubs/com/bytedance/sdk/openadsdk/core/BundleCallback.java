// Stand-in for the Pangle ad SDK's multi-process callback interface BundleCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

import android.os.RemoteException;

public interface BundleCallback extends android.os.IInterface {
    android.os.Bundle fetchBundle(int type) throws RemoteException;
}
