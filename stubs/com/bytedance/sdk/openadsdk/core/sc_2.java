// Stand-in for the Pangle ad SDK class sc_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class sc_2 {
    public sc_2() {
    }
    public static int f;
    public static Object ln_3;
    public static String z;
}
