// Stand-in for the Kuaishou ad SDK class SceneImpl (members from its callers).
package com.kwad.sdk.internal.api;

public class SceneImpl extends com.kwad.sdk.core.response.base.ParsableModel implements java.lang.Cloneable {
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
    public static com.kwad.sdk.internal.api.SceneImpl covert(com.kwad.sdk.api.KsScene ksScene) {
        com.kwad.sdk.internal.api.SceneImpl scene = new com.kwad.sdk.internal.api.SceneImpl();
        if (ksScene != null) {
            scene.posId = ksScene.getPosId();
            scene.adNum = ksScene.getAdNum();
            scene.bidResponse = ksScene.getBidResponse();
        }
        return scene;
    }
    @Override
    public com.kwad.sdk.internal.api.SceneImpl clone() {
        try {
            return (com.kwad.sdk.internal.api.SceneImpl) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            throw new java.lang.AssertionError(e);
        }
    }
    public int getAdStyle() { return adStyle; }
    public long getPosId() { return posId; }
    public void setAdNum(int count) { adNum = count; }
    public void setAdStyle(int style) { adStyle = style; }
}
