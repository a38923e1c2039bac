// Stand-in for the Pangle ad SDK class dr (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class dr {
    public dr() {
    }
    public void u(android.content.Context context) {}
    public void u(java.util.Map<String,Object> params) {}
}
