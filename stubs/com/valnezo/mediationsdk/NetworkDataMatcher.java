// Stand-in for the mediation SDK's core NetworkDataMatcher: a key matches the adapter's network name.
package com.valnezo.mediationsdk;

import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;

public class NetworkDataMatcher {
    public static boolean matches(String networkKey, AbstractAdapter adapter) {
        return adapter != null && networkKey.equalsIgnoreCase(adapter.getProviderName());
    }

    public static boolean matches(String networkKey, AdapterBaseWrapper adapterWrapper) {
        return adapterWrapper != null && adapterWrapper.getSettings() != null
                && networkKey.equalsIgnoreCase(adapterWrapper.getSettings().getProviderName());
    }
}
