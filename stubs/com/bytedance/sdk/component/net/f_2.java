// Stand-in for the Pangle ad SDK class f_2 (members from its callers).
package com.bytedance.sdk.component.net;

public class f_2 {
    public f_2() {
    }
    public CharSequence it() { return null; }
    public Object lb() { return null; }
}
