// Stand-in for the Pangle SDK's ln.
package com.bytedance.sdk.component.oe.it;

public interface ln {
    default boolean u(String a0, com.bytedance.sdk.component.oe.u.u_2 a1) {
        return false;
    }

    default boolean u(java.util.Map<String,Object> a0, com.bytedance.sdk.component.oe.u.u_2 a1) {
        return false;
    }

    default boolean u(org.json.JSONObject a0, com.bytedance.sdk.component.oe.u.u_2 a1) {
        return false;
    }
}
