// Stand-in for the Kuaishou ad SDK class TKAdLiveShopItemInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String imageUrl;
    public java.lang.String itemId;
    public java.lang.String price;
    public java.lang.String title;
    public TKAdLiveShopItemInfo() {
    }
}
