// Stand-in for the Kuaishou device fingerprint SDK class Orange (members from its callers).
package com.velbeno.kuaishou.addfp.android;

public class Orange {
    public Orange() {
    }
    public java.lang.String gKpsd() { return null; }
    public java.lang.String gManu(android.content.Context p0, java.lang.Object p1) { return null; }
    public java.lang.String gProps() { return null; }
    public java.lang.String gRdi() { return null; }
    public java.lang.String gSer() { return null; }
    public static com.velbeno.kuaishou.addfp.android.Orange getInstance() { return null; }
    public byte[] getMagicWrapper(android.content.Context p0, byte[] p1, int p2) { return null; }
}
