// Stand-in for the Pangle ad SDK class x (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class x {
    public x() {
    }
    public static Integer b() { return null; }
    public static String i() { return null; }
    public static Object kd() { return null; }
    public static Integer m() { return null; }
    public static org.json.JSONObject oz() { return null; }
    public static Integer st() { return null; }
    public static org.json.JSONObject t() { return null; }
    public void u(android.view.View view, com.bytedance.sdk.component.adexpress.render.p renderInfo) {}
    public void u(int code, String message) {}
    public static org.json.JSONObject um() { return null; }
    public static Integer uy() { return null; }
    public static java.util.Map<String, String> xz() { return null; }
    public static org.json.JSONObject z() { return null; }
}
