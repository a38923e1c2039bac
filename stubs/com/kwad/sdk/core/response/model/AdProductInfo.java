// Stand-in for the Kuaishou ad SDK's product info model (price, icon, coupons).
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
    public java.util.List<com.kwad.sdk.core.response.model.CouponInfo> getCouponList() { return couponList; }
    public java.lang.String getIcon() { return icon; }
    public java.lang.String getName() { return name; }
    public java.lang.Object getOriginPrice() { return originPrice; }
    public java.lang.Object getPrice() { return price; }
    public boolean isCouponListEmpty() { return couponList == null || couponList.isEmpty(); }
    public static class SpikeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public long endTime;
        public int originalStock;
        public int soldStock;
        public SpikeInfo() {
        }
    }
}
