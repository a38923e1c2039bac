// Stand-in for the Pangle ad SDK class VideoPlayListener (members from its callers).
package com.bykv.vk.openvk.component.video.core;

public class VideoPlayListener {
    public VideoPlayListener() {
    }
    public static void prepare() {}
}
