// Stand-in for the Pangle ad SDK class ln (members from its callers).
package com.bytedance.sdk.openadsdk.core.a;

public class ln {
    public ln() {
    }
    public interface u {
        void u();
        void z();
        void f();
    }
}
