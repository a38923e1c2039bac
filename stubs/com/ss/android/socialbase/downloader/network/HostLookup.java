// Stand-in for the Pangle downloader's HostLookup.
package com.ss.android.socialbase.downloader.network;

import java.net.InetAddress;

import java.util.List;

public class HostLookup {
    public List<InetAddress> lookup(String p0) {
        return null;
    }
}
