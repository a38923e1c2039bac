// Stand-in for the Pangle SDK's f.
package com.bytedance.sdk.component.oe.ln;

public class f {
    public static com.bytedance.sdk.component.oe.ln.u u_4;
}
