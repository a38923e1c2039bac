// Stand-in for the Pangle ad SDK class f_2 (members from its callers).
package com.bytedance.adsdk.ugeno.trigger;

public class f_2 {
    public f_2() {
    }
    public static class u {
        public u() {
        }
    }
}
