// Stand-in for the Kuaishou device fingerprint SDK class Orange (members from its callers).
package com.velbeno.kuaishou.addfp.android;

public class Orange {
    public Orange() {
    }
    public java.lang.String gKpsd() { return null; }
    public java.lang.String gManu(android.content.Context context, java.lang.Object deviceType) { return null; }
    public java.lang.String gProps() { return null; }
    public java.lang.String gRdi() { return null; }
    public java.lang.String gSer() { return null; }
    public static com.velbeno.kuaishou.addfp.android.Orange getInstance() { return null; }
    public byte[] getMagicWrapper(android.content.Context context, byte[] data, int p2) { return null; }
}
