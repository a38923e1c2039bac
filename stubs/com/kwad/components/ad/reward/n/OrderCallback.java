// Stand-in for the Kuaishou ad SDK class OrderCallback (members from its callers).
package com.kwad.components.ad.reward.n;

public class OrderCallback {
    public OrderCallback() {
    }
    public void onBuyClick() {}
    public void onIconClick() {}
    public void onTextAreaClick() {}
}
