// Stand-in for the Kuaishou ad SDK class ActivityInfo (members from its callers).
package com.kwad.sdk.contentalliance.coupon.model;

public class ActivityInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public int actTypeId;
    public int sceneTypeId;
    public ActivityInfo() {
    }
}
