// Stand-in for the Pangle ad SDK class ViewInteractionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.render;

public interface ViewInteractionListener {
    default void onShow() {}
}
