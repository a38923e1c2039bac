// Stand-in for the Pangle ad SDK class SplashRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.loader.model;

public class SplashRequest {
    public SplashRequest() {
    }
}
