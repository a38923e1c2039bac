// Stand-in for the Pangle ad SDK class u (members from its callers): the app-open ad listener fed by the multi-process stub.
package com.bytedance.sdk.openadsdk.core.oe.f;

public interface u {
    void f(long id, long loadTime, String rit, String method);
    void u();
    void u(long id, String rit, String method);
    void u(long id, long showTime, String rit, String method);
    void u(String key, String value);
    void z(long id, long loadTime, String rit, String method);
}
