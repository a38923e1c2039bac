// Stand-in for the Kuaishou ad SDK class CouponInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class CouponInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String displayActionWords;
    public java.lang.String displayBase;
    public java.lang.String displayDiscount;
    public java.lang.String displayName;
    public java.lang.String displayTitle;
    public java.lang.String displayType;
    public java.lang.String displayValue;
    public CouponInfo() {
    }
    public java.lang.Object getDisplayName() { return displayName; }
}
