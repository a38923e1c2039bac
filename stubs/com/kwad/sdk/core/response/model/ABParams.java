// Stand-in for the Kuaishou ad SDK class ABParams (members from its callers).
package com.kwad.sdk.core.response.model;

public class ABParams extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String drawActionBarTimes;
    public int playableStyle;
    public int showVideoAtH5;
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public ABParams() {
    }
}
