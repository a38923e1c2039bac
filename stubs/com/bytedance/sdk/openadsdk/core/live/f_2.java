// Stand-in for the Pangle ad SDK class f_2 (members from its callers): the live-room service; this host has no live SDK, so nothing is handled.
package com.bytedance.sdk.openadsdk.core.live;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public f_2() {
    }
    public static f_2 u() { return INSTANCE; }
    public int u(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.r ad, java.util.Map<String, Object> params) { return 0; }
    public boolean z(com.bytedance.sdk.openadsdk.core.adconfig.r ad) { return false; }
    public void u(android.view.View view, Object data, java.util.Map<String, Object> params, java.util.Map<String, Object> extra) {}
}
