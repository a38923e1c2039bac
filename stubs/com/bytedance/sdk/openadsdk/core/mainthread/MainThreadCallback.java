// Stand-in for the Pangle ad SDK class MainThreadCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.mainthread;

public interface MainThreadCallback {
}
