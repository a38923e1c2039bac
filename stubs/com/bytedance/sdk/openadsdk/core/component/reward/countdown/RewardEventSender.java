// Stand-in for the Pangle ad SDK's event sender of a reward screen: keeps the events sent until released.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RewardEventSender {
    private final List<JSONObject> sent = new ArrayList<>();
    private boolean released;

    public void sendEvent(JSONObject event) {
        if (!released) sent.add(event);
    }
    public List<JSONObject> getSent() { return sent; }
    public void release() { released = true; }
    public boolean isReleased() { return released; }
}
