// Stand-in for the vivo union SDK's VibrateStatusCallback.
package com.vivo.unionsdk.open;

public interface VibrateStatusCallback {
    void onReceivedVibrateStatus(int value);
}
