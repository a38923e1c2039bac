// Stand-in for the Pangle video cache's CanceledException.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class CanceledException extends Exception {
    public CanceledException() {
    }

    public CanceledException(String message) {
        super(message);
    }
}
