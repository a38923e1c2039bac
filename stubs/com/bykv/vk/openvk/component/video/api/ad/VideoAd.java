// Stand-in for the Pangle ad SDK class VideoAd (members from its callers).
package com.bykv.vk.openvk.component.video.api.ad;

public interface VideoAd {
}
