// Stand-in for the Pangle downloader's DnsCache.
package com.ss.android.socialbase.downloader.network.dns;

public class DnsCache {
    public static DnsCache getInstance() {
        return null;
    }
}
