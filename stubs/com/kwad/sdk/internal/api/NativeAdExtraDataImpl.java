// Stand-in for the Kuaishou ad SDK class NativeAdExtraDataImpl (members from its callers).
package com.kwad.sdk.internal.api;

public class NativeAdExtraDataImpl extends com.kwad.sdk.core.response.base.ParsableModel {
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
    public NativeAdExtraDataImpl() {
    }
}
