// Stand-in for the Pangle ad SDK class u (members from its callers): the reward video listener fed by the multi-process stub.
package com.bytedance.sdk.openadsdk.mk.u.f.u;

public interface u {
    void f();
    void it();
    void u();
    void z();
    void u(boolean isSuccess, int renderType, String extra, int code, String message);
    void u(boolean isSuccess, int supportMode, android.os.Bundle extra);
    void ci();
    void ln();
}
