// Stand-in for the Pangle ad SDK class MultiProConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProConfig {
    public MultiProConfig() {
    }
    public static java.lang.String BASE_URI;
}
