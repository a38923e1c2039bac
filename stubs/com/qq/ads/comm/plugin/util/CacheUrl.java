// Stand-in for the GDT SDK's cached URL entry.
package com.qq.ads.comm.plugin.util;

public class CacheUrl {
    public final String url;

    public CacheUrl(String url) {
        this.url = url;
    }
}
