// Stand-in for the vivo union SDK's VerifyResultCallback.
package com.vivo.sdkplugin.callback;

public interface VerifyResultCallback {
    void onResult(int i);
}
