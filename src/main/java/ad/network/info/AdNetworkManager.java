package ad.network.info;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names of the ad networks by the ids their results carry.
 */
public final class AdNetworkManager {
    private static final Map<String, String> networkNames = new ConcurrentHashMap<>();

    private AdNetworkManager() {
    }

    public static Map<String, String> getNetworkNames() {
        return networkNames;
    }
}
