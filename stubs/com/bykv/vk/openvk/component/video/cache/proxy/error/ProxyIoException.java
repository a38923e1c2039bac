// Stand-in for the Pangle video cache's failure of the client connection.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

import java.io.IOException;

public class ProxyIoException extends Exception {
    public ProxyIoException(IOException cause) {
        super(cause);
    }
}
