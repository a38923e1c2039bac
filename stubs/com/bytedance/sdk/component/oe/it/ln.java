// Stand-in for the Pangle SDK's ln.
package com.bytedance.sdk.component.oe.it;

public interface ln {
    default boolean u(String url, com.bytedance.sdk.component.oe.u.u_2 context) {
        return false;
    }

    default boolean u(java.util.Map<String,Object> map, com.bytedance.sdk.component.oe.u.u_2 context) {
        return false;
    }

    default boolean u(org.json.JSONObject json, com.bytedance.sdk.component.oe.u.u_2 context) {
        return false;
    }
}
