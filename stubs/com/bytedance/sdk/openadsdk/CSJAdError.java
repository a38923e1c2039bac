// Stand-in for the Pangle ad SDK class CSJAdError (members from its callers).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    public CSJAdError() {
    }
}
