// Stand-in for the Pangle ad SDK class oe (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public interface oe {
    default void u() {}
    default boolean u(Object data) { return false; }
    public static class u {
        public u() {
        }
    }
}
