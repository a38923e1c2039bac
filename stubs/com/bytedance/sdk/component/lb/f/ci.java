// Stand-in for the Pangle ad SDK class ci (members from its callers): a POST request with a JSON body.
package com.bytedance.sdk.component.lb.f;

public class ci extends it {
    public ci() {
    }
    public void z(String body) { this.body = body; }
}
