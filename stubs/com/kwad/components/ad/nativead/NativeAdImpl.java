// Stand-in for the Kuaishou ad SDK class NativeAdImpl (members from its callers).
package com.kwad.components.ad.nativead;

public class NativeAdImpl {
    public NativeAdImpl() {
    }
    public NativeAdImpl(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
    }
}
