// Stand-in for the Kuaishou ad SDK class SceneImpl (members from its callers).
package com.kwad.sdk.internal.api;

public class SceneImpl extends com.kwad.sdk.core.response.base.ParsableModel {
    public int action;
    public int adNum;
    public int adStyle;
    public java.lang.String backUrl;
    public java.lang.String bidResponse;
    public java.lang.String bidResponseV2;
    public java.lang.String comment;
    public long entryScene;
    public int height;
    public com.kwad.sdk.internal.api.AdLabelImpl mKsAdLabel;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
    public long posId;
    public java.lang.String promoteId;
    public int screenOrientation;
    public com.kwad.sdk.internal.api.SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;
    public SceneImpl() {
    }
    public static com.kwad.sdk.internal.api.SceneImpl covert(com.kwad.sdk.api.KsScene p0) { return null; }
    public int getAdStyle() { return 0; }
    public long getPosId() { return 0L; }
    public void setAdNum(int p0) {}
    public void setAdStyle(int p0) {}
}
