// Stand-in for the vivo union SDK's withhold-signing callback.
package com.vivo.unionsdk.open;

public interface SignPayResultCallback {
    void onSignPayResult(int code, String message);
}
