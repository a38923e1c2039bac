// Stand-in for the Kuaishou device fingerprint SDK class Diagnostics (members from its callers).
package com.velbeno.kuaishou.addfp.android.device2;

public class Diagnostics {
    public Diagnostics() {
    }
    public static java.lang.String decodeValue(java.lang.String value) { return null; }
    public static java.lang.Object describe(java.lang.Throwable throwable) { return null; }
    public static java.lang.Object wrapValue(java.lang.String value) { return null; }
}
