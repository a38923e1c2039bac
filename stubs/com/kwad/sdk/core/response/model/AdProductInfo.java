// Stand-in for the Kuaishou ad SDK class AdProductInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdProductInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.util.List<com.kwad.sdk.core.response.model.CouponInfo> couponList;
    public java.lang.String icon;
    public java.lang.String name;
    public java.lang.String originPrice;
    public java.lang.String price;
    public java.lang.String rating;
    public AdProductInfo.SpikeInfo seckillInfo;
    public java.lang.String volume;
    public AdProductInfo() {
    }
    public boolean getCouponList() { return false; }
    public java.lang.String getIcon() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getOriginPrice() { return null; }
    public java.lang.Object getPrice() { return null; }
    public boolean isCouponListEmpty() { return false; }
    public static class SpikeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public long endTime;
        public int originalStock;
        public int soldStock;
        public SpikeInfo() {
        }
    }
}
