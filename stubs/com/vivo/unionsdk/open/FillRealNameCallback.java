// Stand-in for the vivo union SDK's FillRealNameCallback.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int value);
}
