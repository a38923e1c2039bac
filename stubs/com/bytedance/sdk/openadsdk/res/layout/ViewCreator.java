// Stand-in for the Pangle ad SDK class ViewCreator (members from its callers).
package com.bytedance.sdk.openadsdk.res.layout;

public interface ViewCreator {
    default android.view.View createView(android.content.Context context) { return null; }
}
