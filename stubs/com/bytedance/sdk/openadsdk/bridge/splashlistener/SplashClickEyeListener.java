// Stand-in for the Pangle ad SDK class SplashClickEyeListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.splashlistener;

public class SplashClickEyeListener {
    public SplashClickEyeListener() {
    }
}
