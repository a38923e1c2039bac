// Stand-in for the Turing risk SDK's host-supplied device info provider.
package com.tencent.turingfd.sdk.ams.au;

public interface ITuringDeviceInfoProvider {
    String getValue47();

    String getValue49();

    String getValue48();
}
