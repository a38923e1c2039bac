// Stand-in for the Kuaishou ad SDK class BaseComponent (members from its callers).
package com.kwad.sdk.components;

public class BaseComponent {
    public BaseComponent() {
    }
    public java.lang.Class getComponentsType() { return null; }
    public void init(android.content.Context p0) {}
    public void loadRewardVideoAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener p1) {}
    public void notifyRewardVerify() {}
}
