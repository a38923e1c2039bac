// Stand-in for the Turing risk SDK's ITuringDeviceInfoProvider.
package com.tencent.turingfd.sdk.ams.au;

public class ITuringDeviceInfoProvider {
    public String getValue47() {
        return null;
    }

    public String getValue49() {
        return null;
    }

    public String getValue48() {
        return null;
    }
}
