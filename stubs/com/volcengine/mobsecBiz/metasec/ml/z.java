// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.volcengine.mobsecBiz.metasec.ml;

public class z {
    public z() {
    }
    public static void f(String p0) {}
    public static com.volcengine.mobsecBiz.metasec.ml.f u(String p0) { return null; }
}
