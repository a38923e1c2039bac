// Stand-in for the Kuaishou ad SDK class CardPresenterBase (members from its callers).
package com.kwad.components.ad.reward.presenter.tkcontainer;

public class CardPresenterBase {
    public com.kwad.components.ad.reward.presenter.tkcontainer.CardPresenterBase.ActionHandler actionHandler;
    public CardPresenterBase() {
    }
    public java.lang.String getTKReaderScene() { return null; }
    public java.lang.String getTkTemplateId() { return null; }
    public static class ActionHandler {
        public com.kwad.components.ad.reward.presenter.tkcontainer.CardPresenterBase.ActionHandler.MAdTemplate mAdTemplate;
        public ActionHandler() {
        }
        public static class MAdTemplate {
            public MAdTemplate() {
            }
        }
    }
}
