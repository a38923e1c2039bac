// Stand-in for the Kuaishou ad SDK class CardModel (members from its callers).
package com.kwad.components.ad.reward.model;

public class CardModel {
    public CardModel() {
    }
    public static com.kwad.components.ad.reward.model.CardModel createLiveSubscribeModel(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return null; }
    public static com.kwad.components.ad.reward.model.CardModel createPriceModel(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return null; }
    public java.lang.String getActionHint() { return null; }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getFollowButtonText() { return null; }
    public java.util.List<java.lang.String> getFollowerAvatars() { return null; }
    public java.lang.String getFollowerCount() { return null; }
    public java.lang.String getIconUrl() { return null; }
    public java.lang.Object getOriginPrice() { return null; }
    public java.lang.Object getPrice() { return null; }
    public java.lang.String getPriceTip() { return null; }
    public java.lang.String getSubDescription() { return null; }
    public java.lang.String getTitle() { return null; }
    public boolean hasFollowers() { return false; }
}
