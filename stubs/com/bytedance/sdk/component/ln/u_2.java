// Stand-in for the Pangle ad SDK class u_2 (members from its callers).
package com.bytedance.sdk.component.ln;

public interface u_2 {
    default void f() {}
    default String f(String key, String defaultValue) { return null; }
    default java.util.Map<String, String> u() { return null; }
    default void u(String key) {}
    default void u(String key, String value) {}
}
