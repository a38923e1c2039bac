// Stand-in for the Pangle ad SDK class AdResponse (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdResponse {
    public AdResponse() {
    }
    public static class AdResponseData {
        public AdResponseData() {
        }
        public com.bytedance.sdk.openadsdk.core.adconfig.VerifyResult data;
    }
}
