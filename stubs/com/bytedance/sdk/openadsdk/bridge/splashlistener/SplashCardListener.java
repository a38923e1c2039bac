// Stand-in for the Pangle ad SDK class SplashCardListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.splashlistener;

public class SplashCardListener {
    public SplashCardListener() {
    }
}
