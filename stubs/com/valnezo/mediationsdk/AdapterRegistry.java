// Stand-in for the mediation SDK's core AdapterRegistry.
package com.valnezo.mediationsdk;

import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AdapterRegistry {
    private static final AdapterRegistry INSTANCE = new AdapterRegistry();
    private final ConcurrentHashMap<String, AdapterBaseWrapper> adapterWrappers = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, List<String>> bidderTokens = new ConcurrentHashMap<>();

    public static AdapterRegistry getInstance() {
        return INSTANCE;
    }

    public ConcurrentHashMap<String, AdapterBaseWrapper> getAdapterWrappers() {
        return adapterWrappers;
    }

    public ConcurrentHashMap<String, List<String>> getBidderTokens() {
        return bidderTokens;
    }
}
