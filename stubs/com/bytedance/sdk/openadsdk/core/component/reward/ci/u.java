// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.ci;

public class u {
    public u() {
    }
    public u(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) {
    }
    public int cc() { return 0; }
    public Object ci() { return null; }
    public void ci(boolean locked) {}
    public android.view.View dr() { return null; }
    public String f(boolean playing) { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.it.f.u f(com.bytedance.sdk.openadsdk.core.component.reward.ci.oe callback) { return null; }
    public void hf() {}
    public void i() {}
    public String it() { return null; }
    public void lb() {}
    public android.os.Handler ln() { return null; }
    public boolean nj() { return false; }
    public void o() {}
    public void p() {}
    public boolean sc() { return false; }
    public boolean so() { return false; }
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(boolean endCard) { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.it.f.u u(com.bytedance.sdk.openadsdk.core.component.reward.it.oe callback) { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(int value) { return null; }
    public int ub() { return 0; }
    public void um() {}
    public void uy() {}
    public float x() { return 0f; }
    public int x(boolean ignoreReward) { return 0; }
    public boolean xs() { return false; }
    public org.json.JSONObject z() { return null; }
    public void z(boolean alphaEffect) {}
}
