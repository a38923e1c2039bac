// Stand-in for the Pangle video cache's network failure of one url.
package com.bykv.vk.openvk.component.video.cache.proxy.exception;

import java.io.IOException;

public class NetworkException extends IOException {
    public NetworkException() {
    }

    public NetworkException(String message) {
        super(message);
    }
}
