// Stand-in for the Pangle ad SDK class KeywordConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

import java.util.ArrayList;
import java.util.List;

public class KeywordConfig {
    private final List<String> keywords = new ArrayList<>();
    private String suffix = "";

    public KeywordConfig() {
    }
    public KeywordConfig(com.bytedance.sdk.openadsdk.bridge.config.model.AdConfig config) {
    }
    public List<String> getKeywords() { return keywords; }
    public String getSuffix() { return suffix; }
}
