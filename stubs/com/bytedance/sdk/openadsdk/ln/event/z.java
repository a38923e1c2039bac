// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class z {
    public z() {
    }
    public Object ci() { return null; }
    public Object dr() { return null; }
    public static String f() { return null; }
    public void f(long playDuration) {}
    public Object lb() { return null; }
    public double ln() { return 0d; }
    public boolean x() { return false; }
    public Object xz() { return null; }
}
