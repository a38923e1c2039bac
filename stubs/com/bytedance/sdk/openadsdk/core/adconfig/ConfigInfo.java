// Stand-in for the Pangle ad SDK's config info of an ad (its config key).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class ConfigInfo {
    private String key;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
}
