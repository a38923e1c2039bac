// Stand-in for the Pangle ad SDK's cached web resources of one page (entries keyed by the URL's key).
package com.bytedance.sdk.openadsdk.core.report;

import java.util.HashMap;
import java.util.Map;

public class f {
    public final Map<String, u> u = new HashMap<>();

    public f() {
    }

    public static class u {
        public byte[] u;
        private final Map<String, String> headers = new HashMap<>();

        public u() {
        }
        public Map<String, String> u() { return headers; }
    }
}
