// Stand-in for the vivo ad SDK's slide-to-click settings of an ad.
package com.vivo.ad.model;

import org.json.JSONObject;

public class SlideConfig {
    private final JSONObject json;

    public SlideConfig(JSONObject json) {
        this.json = json;
    }

    public boolean isEnabled() {
        return json.optBoolean("enabled");
    }

    public int getSlideArea() {
        return json.optInt("slideArea");
    }

    public AnimationParams getAnimationParams() {
        return null;
    }
}
