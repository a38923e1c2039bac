// Stand-in for the Pangle ad SDK class ln (members from its callers).
package com.bytedance.adsdk.ugeno.u.u;

public class ln {
    public ln() {
    }
    public static class f<T0> {
        public f() {
        }
        public void u() {}
        public void u(com.bytedance.sdk.component.widget.recycler.RecyclerView recyclerView, int state) {}
        public void u(int position, android.view.View target, com.bytedance.adsdk.ugeno.u.u.z item) {}
        public void u(int position, int count) {}
    }
}
