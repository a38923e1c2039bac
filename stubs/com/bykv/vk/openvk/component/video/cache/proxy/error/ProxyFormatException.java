// Stand-in for the Pangle video cache's ProxyFormatException.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class ProxyFormatException extends java.io.IOException {
    public ProxyFormatException() {
    }

    public ProxyFormatException(String message) {
        super(message);
    }
}
