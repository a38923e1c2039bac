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
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl scene) {
        adScene = scene;
        if (scene != null) {
            posId = scene.posId;
            adNum = scene.adNum;
            adStyle = scene.adStyle;
            action = scene.action;
            width = scene.width;
            height = scene.height;
            screenOrientation = scene.screenOrientation;
            backUrl = scene.backUrl;
            comment = scene.comment;
            promoteId = scene.promoteId;
            entryScene = scene.entryScene;
            urlPackage = scene.urlPackage;
            userCommRateBuying = scene.userCommRateBuying;
            userCommRateSharing = scene.userCommRateSharing;
        }
    }
    public java.lang.Object sdkRenderRequest(boolean isSdkRenderRequest) { return null; }
}
