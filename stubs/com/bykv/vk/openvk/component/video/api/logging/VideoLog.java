// Stand-in for the Pangle ad SDK class VideoLog (members from its callers).
package com.bykv.vk.openvk.component.video.api.logging;

public class VideoLog {
    public VideoLog() {
    }
    public static void enableDebug() {}
}
