// Stand-in for the Pangle ad SDK class ln (members from its callers).
package com.bytedance.adsdk.ugeno.u.u;

public class ln {
    public ln() {
    }
}
