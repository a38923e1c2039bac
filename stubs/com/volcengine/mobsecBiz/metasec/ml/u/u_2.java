// Stand-in for the security token SDK's client config builder (members from its callers).
package com.volcengine.mobsecBiz.metasec.ml.u;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.Map;

public class u_2 {
    public final String tag;
    public final String appId;
    public final String license;
    public final int timeout;
    public PglITokenObserver observer;
    public final Map<String, String> options = new HashMap<>();
    public String token;
    public int mode;

    public u_2(String tag, String appId, String license, int timeout) {
        this.tag = tag;
        this.appId = appId;
        this.license = license;
        this.timeout = timeout;
    }
    public u_2 u(PglITokenObserver observer) { this.observer = observer; return this; }
    public u_2 u(String key, String value) { options.put(key, value); return this; }
    public u_2 u(String token) { this.token = token; return this; }
    public u_2 u(int mode) { this.mode = mode; return this; }
    public u_2 u() { return this; }
}
