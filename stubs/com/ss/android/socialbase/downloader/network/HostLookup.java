// Stand-in for the Pangle downloader's HostLookup.
package com.ss.android.socialbase.downloader.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface HostLookup {
    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
