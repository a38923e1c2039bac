// Stand-in for the TalkingData analytics SDK's collection settings.
package com.tendcloud.tenddata;

public class TalkingDataSDKConfig {
    private boolean imeiAndMeid;
    private boolean mac;
    private boolean appList;
    private boolean location;

    public TalkingDataSDKConfig setIMEIAndMEIDEnabled(boolean enabled) {
        imeiAndMeid = enabled;
        return this;
    }

    public TalkingDataSDKConfig setMACEnabled(boolean enabled) {
        mac = enabled;
        return this;
    }

    public TalkingDataSDKConfig setAppListEnabled(boolean enabled) {
        appList = enabled;
        return this;
    }

    public TalkingDataSDKConfig setLocationEnabled(boolean enabled) {
        location = enabled;
        return this;
    }
}
