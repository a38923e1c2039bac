// Stand-in for the security token SDK's entry point (members from its callers).
package com.volcengine.mobsecBiz.metasec.ml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class z {
    private static final Map<String, f> CLIENTS = new ConcurrentHashMap<>();

    public z() {
    }
    // Registers a client for the config's tag; no token is ever issued here.
    public static void u(android.content.Context context, com.volcengine.mobsecBiz.metasec.ml.u.u_2 config) {
        if (config != null && config.tag != null) {
            CLIENTS.put(config.tag, new f());
        }
    }
    public static void f(String tag) {}
    public static com.volcengine.mobsecBiz.metasec.ml.f u(String tag) { return tag == null ? null : CLIENTS.get(tag); }
}
