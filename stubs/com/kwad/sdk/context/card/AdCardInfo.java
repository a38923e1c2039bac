// Stand-in for the Kuaishou ad SDK class AdCardInfo (members from its callers).
package com.kwad.sdk.context.card;

public class AdCardInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.util.List<com.kwad.sdk.context.card.AdCardInfo.AdCardItemInfo> itemList;
    public java.util.List<String> stringList;
    public AdCardInfo() {
    }
    public static class AdCardItemInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String primaryText;
        public java.lang.String secondaryText;
        public AdCardItemInfo() {
        }
    }
}
