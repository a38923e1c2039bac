// Stand-in for the vivo union SDK's ConnectCallback.
package com.vivo.sdkplugin.auth;

public interface ConnectCallback {
    void proceed();
}
