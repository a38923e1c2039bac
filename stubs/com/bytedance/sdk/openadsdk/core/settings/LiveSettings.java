// Stand-in for the Pangle ad SDK class LiveSettings (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class LiveSettings {
    public LiveSettings() {
    }
    public Boolean isLiveAutoJumpApp() { return null; }
}
