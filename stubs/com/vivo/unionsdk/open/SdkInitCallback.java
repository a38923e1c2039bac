// Stand-in for the vivo union SDK's SdkInitCallback.
package com.vivo.unionsdk.open;

public interface SdkInitCallback {
    void onInitFinished();
}
