// Stand-in for the Pangle ad SDK's controller of a reward page's template: sends events to the loaded page.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import org.json.JSONObject;

public class RewardLayoutController {
    private boolean loaded;

    public void setLoaded(boolean loaded) { this.loaded = loaded; }
    public boolean isLoaded() { return loaded; }
    public void sendEvent(String name, JSONObject data) {}
}
