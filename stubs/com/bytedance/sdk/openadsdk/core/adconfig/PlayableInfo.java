// Stand-in for the Pangle ad SDK class PlayableInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class PlayableInfo {
    public PlayableInfo() {
    }
    public String getValue() { return null; }
}
