// Stand-in for the Kuaishou device fingerprint SDK class DeviceProps (members from its callers).
package com.velbeno.kuaishou.addfp.android.device2;

public class DeviceProps {
    public DeviceProps() {
    }
    public static java.lang.String fetchValue(boolean p0) { return null; }
    public static java.lang.String loadValue(boolean p0) { return null; }
    public static java.lang.String lookupValue(boolean p0) { return null; }
    public static java.lang.String queryValue(boolean p0) { return null; }
    public static java.lang.String readValue(boolean p0) { return null; }
}
