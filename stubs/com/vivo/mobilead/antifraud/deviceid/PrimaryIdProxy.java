// Stand-in for the vivo anti-fraud module's primary id source (hands on to the stored ids of DeviceIdentity).
package com.vivo.mobilead.antifraud.deviceid;

public class PrimaryIdProxy {

    private static final PrimaryIdProxy INSTANCE = new PrimaryIdProxy();

    public static PrimaryIdProxy getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return DeviceIdentity.getInstance().getFirstAvailable();
    }

    public String getId(int flags) {
        return getId();
    }
}
