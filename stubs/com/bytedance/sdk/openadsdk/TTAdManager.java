// Stand-in for the Pangle SDK's ad manager (version query).
package com.bytedance.sdk.openadsdk;

public interface TTAdManager {

    String getSDKVersion();
}
