// Stand-in for the security token SDK's client (members from its callers).
package com.volcengine.mobsecBiz.metasec.ml;

import java.util.HashMap;
import java.util.Map;

public class f<T0> {
    public f() {
    }
    public void f(String token) {}
    public void u(String event) {}
    // No signing here: requests get no extra headers.
    public Map<String, String> u(String url, byte[] data) { return new HashMap<>(); }
}
