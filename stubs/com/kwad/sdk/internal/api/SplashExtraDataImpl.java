// Stand-in for the Kuaishou ad SDK class SplashExtraDataImpl (members from its callers).
package com.kwad.sdk.internal.api;

public class SplashExtraDataImpl extends com.kwad.sdk.core.response.base.ParsableModel {
    public boolean disableRotate;
    public boolean disableShake;
    public boolean disableSlide;
    public SplashExtraDataImpl() {
    }
}
