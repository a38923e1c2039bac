// Stand-in for the Pangle SDK's u.
package com.bytedance.sdk.component.oe.it;

public class u {
    public void f() {
    }

    public void u() {
    }
}
