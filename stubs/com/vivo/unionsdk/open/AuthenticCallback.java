// Stand-in for the vivo union SDK's AuthenticCallback.
package com.vivo.unionsdk.open;

public interface AuthenticCallback {
    void verifyOk();

    void verifyFailed(int value);
}
