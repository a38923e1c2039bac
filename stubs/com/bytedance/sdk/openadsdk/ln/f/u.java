// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.ln.f;

public class u {
    public u() {
    }
    public Object ci() { return null; }
    public boolean d() { return false; }
    public Object dr() { return null; }
    public String f() { return null; }
    public String it() { return null; }
    public Object lb() { return null; }
    public android.os.Handler ln() { return null; }
    public boolean ns() { return false; }
    public Object oe() { return null; }
    public long u() { return 0L; }
    public float x() { return 0f; }
    public Object xz() { return null; }
    public long z() { return 0L; }
}
