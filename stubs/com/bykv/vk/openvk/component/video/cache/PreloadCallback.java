// Stand-in for the Pangle video cache's per-url cache key source.
package com.bykv.vk.openvk.component.video.cache;

public interface PreloadCallback {
    String keyFor(int sequence);
}
