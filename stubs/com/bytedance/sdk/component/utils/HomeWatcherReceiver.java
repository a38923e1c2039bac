// Stand-in for the Pangle ad SDK class HomeWatcherReceiver (members from its callers).
package com.bytedance.sdk.component.utils;

public class HomeWatcherReceiver {
    public HomeWatcherReceiver() {
    }
    public void setOnHomeListener(Object p0) {}
    public Object setOnHomeListener(com.bytedance.sdk.openadsdk.core.component.reward.countdown.OnHomeListener p0) { return null; }
    public static class OnHomeListener {
        public OnHomeListener() {
        }
        public void onHomeLongPressed() {}
        public void onHomePressed() {}
    }
}
