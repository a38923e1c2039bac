// Stand-in for the Pangle ad SDK class um (members from its callers): a client of a device service that this host does not have.
package com.bytedance.sdk.component.utils;

public class um {
    public um() {
    }
    public um(android.content.Context context, int type, String name) {
    }
    public void f() {}
    public boolean u() { return false; }
    public void u(z callback) {}
    public static class z {
        public z() {
        }
        public void u() {}
    }
}
