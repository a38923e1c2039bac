// Stand-in for the Pangle video SDK's progress callback (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller.callback;

public interface VideoProgressCallback {
    default void onControlsHidden() {}
    default void onProgress(long position, long duration) {}
    default void onComplete(long elapsed, int percent) {}
    default void onError(long elapsed, int percent) {}
}
