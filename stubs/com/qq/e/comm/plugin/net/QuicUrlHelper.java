// Stand-in for the GDT SDK's QUIC URL rewriter; the URL goes out as given.
package com.qq.e.comm.plugin.net;

public class QuicUrlHelper {
    public static String build(String url, int mode) {
        return url;
    }
}
