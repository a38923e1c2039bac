// Stand-in for the Pangle downloader's DnsCache: keeps the last answered head requests by host, oldest dropped first.
package com.ss.android.socialbase.downloader.network.dns;

import com.ss.android.socialbase.downloader.model.NameValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DnsCache {
    private static final DnsCache INSTANCE = new DnsCache();
    private int maxSize = 3;
    private final LinkedHashMap<String, CachedHttpConnection> connections = new LinkedHashMap<String, CachedHttpConnection>(4, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, CachedHttpConnection> eldest) {
            return size() > maxSize;
        }
    };

    public static DnsCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized boolean contains(String host) {
        return connections.containsKey(host);
    }

    /** The cached answer for the host while it is fresh and was asked with the same candidates; else null. */
    public synchronized CachedHttpConnection get(String host, List<NameValue> candidates) {
        CachedHttpConnection connection = connections.get(host);
        if (connection == null || !connection.isFresh()
                || (candidates != null && !candidates.equals(connection.getCandidates()))) {
            return null;
        }
        return connection;
    }

    public synchronized void put(String host, CachedHttpConnection connection) {
        connections.put(host, connection);
    }
}
