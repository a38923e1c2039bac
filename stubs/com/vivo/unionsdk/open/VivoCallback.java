// Stand-in for the vivo union SDK's VivoCallback.
package com.vivo.unionsdk.open;

public interface VivoCallback {
    void onCallbackResult(String text, String text2, String text3);
}
