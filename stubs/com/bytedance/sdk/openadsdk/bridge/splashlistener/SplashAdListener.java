// Stand-in for the Pangle ad SDK class SplashAdListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.splashlistener;

public interface SplashAdListener {
}
