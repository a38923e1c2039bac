// Stand-in for the Pangle ad SDK class VideoController (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.controller;

public interface VideoController {
    default void onBarHidden() {}
    default void onTargetFadedOut() {}
}
