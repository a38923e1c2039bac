// Stand-in for the Pangle ad SDK class r (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class r {
    public r() {
    }
    public Object b() { return null; }
    public com.bytedance.sdk.component.adexpress.template.model.it cs() { return null; }
    public Object cy() { return null; }
    public Object dm() { return null; }
    public Object dx() { return null; }
    public Object dz() { return null; }
    public boolean ei() { return false; }
    public static boolean f(com.bytedance.sdk.openadsdk.core.adconfig.r p0) { return false; }
    public com.bytedance.sdk.openadsdk.core.adconfig.vy hp() { return null; }
    public Object iw() { return null; }
    public boolean j() { return false; }
    public Object jt() { return null; }
    public Object kh() { return null; }
    public Object lz() { return null; }
    public Object mn() { return null; }
    public boolean on() { return false; }
    public boolean pe() { return false; }
    public Object qa() { return null; }
    public int qf() { return 0; }
    public Object qg() { return null; }
    public String ql() { return null; }
    public String qx() { return null; }
    public Object ro() { return null; }
    public Object rq() { return null; }
    public Object so() { return null; }
    public Object sp() { return null; }
    public org.json.JSONObject sw() { return null; }
    public boolean sx() { return false; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.q> tb() { return null; }
    public Object tc() { return null; }
    public boolean tk() { return false; }
    public com.bytedance.sdk.component.adexpress.template.model.it ty() { return null; }
    public static boolean u(com.bytedance.sdk.openadsdk.core.adconfig.r p0) { return false; }
    public Object wj() { return null; }
    public Object xi() { return null; }
    public Object xk() { return null; }
    public com.bytedance.sdk.openadsdk.core.oz.ci xx() { return null; }
    public boolean xz() { return false; }
    public Object yh() { return null; }
}
