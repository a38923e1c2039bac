// Stand-in for the Pangle ad SDK class VideoInfo (members from its callers).
package com.bykv.vk.openvk.component.video.api.model;

public class VideoInfo {
    public VideoInfo() {
    }
    public CharSequence getLandingUrl() { return null; }
}
