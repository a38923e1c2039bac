// Stand-in for the Kuaishou ad SDK class CardPresenterBase (members from its callers).
package com.kwad.components.ad.reward.presenter.tkcontainer;

public class CardPresenterBase {
    public com.kwad.components.ad.reward.RewardActionHandler actionHandler;
    public CardPresenterBase() {
    }
    public java.lang.String getTKReaderScene() { return null; }
    public java.lang.String getTkTemplateId() { return null; }
}
