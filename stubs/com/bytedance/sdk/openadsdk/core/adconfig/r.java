// Stand-in for the Pangle ad SDK class r (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class r {
    public r() {
    }
    public String b() { return null; }
    public com.bytedance.sdk.component.adexpress.template.model.it cs() { return null; }
    public Object cy() { return null; }
    public String dm() { return null; }
    public int dx() { return 0; }
    public Object dz() { return null; }
    public int ei() { return 0; }
    public static boolean f(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public com.bytedance.sdk.openadsdk.core.adconfig.vy hp() { return null; }
    public Object iw() { return null; }
    public int j() { return 0; }
    public String jt() { return null; }
    public String kh() { return null; }
    public String lz() { return null; }
    public Object mn() { return null; }
    public boolean on() { return false; }
    public boolean pe() { return false; }
    public String qa() { return null; }
    public int qf() { return 0; }
    public Object qg() { return null; }
    public Image ql() { return null; }
    public String qx() { return null; }
    public Object ro() { return null; }
    public Object rq() { return null; }
    public Object so() { return null; }
    public Object sp() { return null; }
    public org.json.JSONObject sw() { return null; }
    public int sx() { return 0; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.q> tb() { return null; }
    public Object tc() { return null; }
    public int tk() { return 0; }
    public com.bytedance.sdk.component.adexpress.template.model.it ty() { return null; }
    public static boolean u(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public Object wj() { return null; }
    public Object xi() { return null; }
    public com.bytedance.sdk.openadsdk.core.oe.z.it xk() { return null; }
    public com.bytedance.sdk.openadsdk.core.oz.ci xx() { return null; }
    public int xz() { return 0; }
    public Object yh() { return null; }
    public static class Image {
        private String url;

        public String u() { return url; }
    }
}
