// Stand-in for the Pangle ad SDK class z (members from its callers): a GET request sent with OkHttp.
package com.bytedance.sdk.component.lb.f;

public class z extends it {
    public z() {
    }
}
