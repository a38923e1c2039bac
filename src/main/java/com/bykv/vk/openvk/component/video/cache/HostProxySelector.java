package com.bykv.vk.openvk.component.video.cache;

import com.common.decrypt_string;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * A host-based proxy selector that forces a direct connection for one host and port
 * and leaves all other addresses to the previous default selector.
 */
public class HostProxySelector extends ProxySelector {

    // Returned for the matching host and port, so they are reached directly
    private static final List<Proxy> NO_PROXIES = Collections.singletonList(Proxy.NO_PROXY);
    private final String host;

    private final int port;
    /**
     * Captured when the object is built, which is before install() replaces the default, so this
     * holds the previous selector and delegating to it never loops back here.
     */
    private final ProxySelector defaultSelector = ProxySelector.getDefault();


    private HostProxySelector(String host, int port) {
        this.host = host;
        this.port = port;
    }


    /**
     * Replaces the process-wide default; a second call wraps the selector installed by the first,
     * so only the newest host and port bypass the proxy.
     */
    public static void install(String host, int port) {
        ProxySelector.setDefault(new HostProxySelector(host, port));
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        defaultSelector.connectFailed(uri, sa, ioe);
    }

    @Override
    public List<Proxy> select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{27850, 159, 152, 131, 234, 169, 171, 164, 237, 190, 234, 168, 175, 234, 164, 191, 166, 166}));
        }

        // Both the host, compared case-insensitively, and the exact port must match. A URI without
        // an explicit port reports -1, and a URI without a host never matches.
        return host.equalsIgnoreCase(uri.getHost()) && port == uri.getPort() ? NO_PROXIES : defaultSelector.select(uri);
    }
}
