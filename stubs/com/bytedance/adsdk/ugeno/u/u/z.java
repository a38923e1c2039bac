// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.adsdk.ugeno.u.u;

public class z {
    public z() {
    }
}
