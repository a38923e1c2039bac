package ad.network.info;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the ad networks by the ids their results carry.
 */
public final class AdNetworkManager {
    /**
     * Returned as it is, not copied, so every caller reads and changes this same HashMap.
     */
    private static final Map<String, String> networkNames = new HashMap<>();

    private AdNetworkManager() {
    }

    public static Map<String, String> getNetworkNames() {
        return networkNames;
    }
}
