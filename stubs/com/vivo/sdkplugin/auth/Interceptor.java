// Stand-in for the vivo union SDK's Interceptor.
package com.vivo.sdkplugin.auth;

public interface Interceptor {
    void intercept(ConnectCallback connectCallback);
}
