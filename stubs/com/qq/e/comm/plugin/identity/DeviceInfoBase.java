// Stand-in for the GDT SDK's cached device info source (holds the last value read).
package com.qq.e.comm.plugin.identity;

public abstract class DeviceInfoBase implements IdentitySource {
    protected String cachedValue;
}
