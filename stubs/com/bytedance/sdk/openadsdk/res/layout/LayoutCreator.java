// Stand-in for the Pangle ad SDK class LayoutCreator (members from its callers).
package com.bytedance.sdk.openadsdk.res.layout;

public interface LayoutCreator {
    default android.view.View createView(android.content.Context context) { return null; }
}
