// Stand-in for the Pangle ad SDK class ln (members from its callers).
package com.bytedance.adsdk.ugeno.u.u;

public class ln {
    public ln() {
    }
    public static class f<T0> {
        public f() {
        }
        public void u() {}
        public void u(com.bytedance.sdk.component.widget.recycler.RecyclerView p0, int p1) {}
        public void u(int p0, android.view.View p1, com.bytedance.adsdk.ugeno.u.u.z p2) {}
        public void u(int p0, int p1) {}
    }
}
