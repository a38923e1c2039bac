// Stand-in for the Pangle ad SDK class NativeVideoController (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public interface NativeVideoController {
    default void pause() {}
    default void release() {}
    default void resetState() {}
    default void setVoiceState(boolean voiceOn) {}
}
