// Stand-in for the Kuaishou ad SDK class BaseComponent (members from its callers).
package com.kwad.sdk.components;

public class BaseComponent {
    public BaseComponent() {
    }
    public java.lang.Class getComponentsType() { return null; }
    public void init(android.content.Context context) {}
    public void loadRewardVideoAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener listener) {}
    public void notifyRewardVerify() {}
}
