// Stand-in for the Pangle ad SDK class AdRuntimeFilter (members from its callers).
package com.bytedance.sdk.openadsdk.core.filter;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AdRuntimeFilter {
    private static final Set<String> BLOCKED_IDS = new CopyOnWriteArraySet<>();
    private static final Set<String> FILTERED_TYPES = new CopyOnWriteArraySet<>();

    public AdRuntimeFilter() {
    }

    public static void block(String adId) { if (adId != null) BLOCKED_IDS.add(adId); }
    public static void filter(String slotType) { if (slotType != null) FILTERED_TYPES.add(slotType); }
    public static boolean isBlocked(String adId) { return adId != null && BLOCKED_IDS.contains(adId); }
    public static boolean isFiltered(String slotType) { return slotType != null && FILTERED_TYPES.contains(slotType); }
}
