// Stand-in for the Pangle ad SDK class ns (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public interface ns {
    static int get() { return 0; }
    default void u(com.bytedance.adsdk.ugeno.tree.d node, Object customAnim, Object runtimeAnim) {}
    default void u(com.bytedance.adsdk.ugeno.z.f component, String key, Object action) {}
    public static class f<T0> {
        public f() {
        }
    }
    public static class u {
        public u() {
        }
    }
}
