// Stand-in for the Pangle ad SDK's full-screen video host (members from its callers).
package com.bytedance.sdk.openadsdk.core.activity;

public interface FullScreenHost {
    void setVideoVisible(boolean visible);
}
