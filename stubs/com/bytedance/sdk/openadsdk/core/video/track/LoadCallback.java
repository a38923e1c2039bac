// Stand-in for the Pangle ad SDK class LoadCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.track;

public interface LoadCallback {
}
