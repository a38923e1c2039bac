// Stand-in for the Kuaishou ad SDK class ImpInfo (members from its callers).
package com.kwad.components.core.request.model;

public class ImpInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public int action;
    public int adNum;
    public int adStyle;
    public java.lang.String backUrl;
    public java.lang.String comment;
    public long cpmBidFloor;
    public long entryScene;
    public java.lang.String extraData;
    public int height;
    public long pageScene;
    public long posId;
    public java.lang.String promoteId;
    public int screenOrientation;
    public java.lang.String sdkExtraData;
    public long subPageScene;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;
    public ImpInfo() {
    }
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl p0) {
        adScene = p0;
        if (p0 != null) {
            posId = p0.posId;
            adNum = p0.adNum;
            adStyle = p0.adStyle;
            action = p0.action;
            width = p0.width;
            height = p0.height;
            screenOrientation = p0.screenOrientation;
            backUrl = p0.backUrl;
            comment = p0.comment;
            promoteId = p0.promoteId;
            entryScene = p0.entryScene;
            urlPackage = p0.urlPackage;
            userCommRateBuying = p0.userCommRateBuying;
            userCommRateSharing = p0.userCommRateSharing;
        }
    }
    public java.lang.Object sdkRenderRequest(boolean p0) { return null; }
}
