// Stand-in for the Pangle ad SDK class LoadCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.load;

public interface LoadCallback {
}
