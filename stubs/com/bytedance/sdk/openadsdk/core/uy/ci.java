// Stand-in for the Pangle ad SDK class ci (members from its callers): hands out the SDK's network requests.
package com.bytedance.sdk.openadsdk.core.uy;

public class ci {
    private static final ci INSTANCE = new ci();
    private final Client client = new Client();

    public ci() {
    }
    public static ci u() { return INSTANCE; }
    public Client f() { return client; }

    public static class Client {
        public com.bytedance.sdk.component.lb.f.ci f() { return new com.bytedance.sdk.component.lb.f.ci(); }
        public com.bytedance.sdk.component.lb.f.z z() { return new com.bytedance.sdk.component.lb.f.z(); }
    }
}
