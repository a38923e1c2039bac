// Stand-in for the mediation SDK's per-ad-unit capping (capped state kept by ad unit id).
package com.valnezo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdUnitCapping {
    private final Map<String, Boolean> capped = new ConcurrentHashMap<>();

    public void setCapped(String adUnitId, boolean isCapped) {
        capped.put(adUnitId, isCapped);
    }

    public Result check(String adUnitId) {
        return new Result(adUnitId != null && Boolean.TRUE.equals(capped.get(adUnitId)));
    }

    public static final class Result {
        private final boolean capped;

        Result(boolean capped) {
            this.capped = capped;
        }

        public boolean isCapped() {
            return capped;
        }
    }
}
