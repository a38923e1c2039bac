// Stand-in for the Kuaishou device fingerprint SDK class Orange (members from its callers).
// @gen
package com.velbeno.kuaishou.addfp.android;

public class Orange {
    public Orange() {
    }
    public java.lang.Object gKpsd() { return null; }
    public java.lang.Object gManu(android.content.Context p0, java.lang.Object p1) { return null; }
    public java.lang.Object gProps() { return null; }
    public java.lang.Object gRdi() { return null; }
    public java.lang.String gSer() { return null; }
    public static com.velbeno.kuaishou.addfp.android.Orange getInstance() { return null; }
    public java.lang.Object getMagicWrapper(android.content.Context p0, byte[] p1, int p2) { return null; }
}
