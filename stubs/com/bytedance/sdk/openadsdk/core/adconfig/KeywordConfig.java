// Stand-in for the Pangle ad SDK class KeywordConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class KeywordConfig {
    public KeywordConfig() {
    }
    public Object getKeywords() { return null; }
    public Object getSuffix() { return null; }
}
