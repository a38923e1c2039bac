// Stand-in for the Pangle video cache's FatalException.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class FatalException extends Exception {
    public FatalException() {
    }

    public FatalException(String message) {
        super(message);
    }
}
