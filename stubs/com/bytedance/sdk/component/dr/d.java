// Stand-in for the Pangle ad SDK class d (members from its callers).
package com.bytedance.sdk.component.dr;

public class d {
    public d() {
    }
    public d(String name) {
    }
}
