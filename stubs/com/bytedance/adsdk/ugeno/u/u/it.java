// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bytedance.adsdk.ugeno.u.u;

public class it {
    public it() {
    }
    public void f(com.bytedance.adsdk.ugeno.z.f<android.view.View> target) {}
    public void u(com.bytedance.adsdk.ugeno.z.f<android.view.View> target) {}
}
