// Stand-in for the GDT SDK's cache resource key (an opaque key handed to the native bridge).
package com.qq.e.comm.plugin.adinfo;

public class ResourceKey {
    public String primaryKey;
    public String secondaryKey;
}
