// Stand-in for the Pangle ad SDK class f_2 (members from its callers).
package com.bytedance.sdk.component.lb;

public class f_2 {
    public f_2() {
    }
}
