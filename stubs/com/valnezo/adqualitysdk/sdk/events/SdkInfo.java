// Stand-in for the ad quality SDK's base of descriptors of the SDKs whose objects it reads.
package com.valnezo.adqualitysdk.sdk.events;

public abstract class SdkInfo extends AdCallback {
    public abstract String getFunctions();

    public abstract AdUnitData createBridge();
}
