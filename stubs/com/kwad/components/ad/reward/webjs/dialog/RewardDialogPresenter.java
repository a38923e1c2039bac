// Stand-in for the Kuaishou ad SDK class RewardDialogPresenter (members from its callers).
package com.kwad.components.ad.reward.webjs.dialog;

public class RewardDialogPresenter extends com.kwad.components.core.webview.template.dialog.TemplateDialogPresenter {
    public com.kwad.components.ad.reward.webjs.dialog.RewardActionHandler delayMillis;
    public RewardDialogPresenter() {
    }
    public RewardDialogPresenter(com.kwad.components.ad.reward.RewardActionHandler p0) {
    }
    public com.kwad.components.ad.reward.webjs.dialog.RewardDialogPresenter.RewardHandler getRewardHandler() { return null; }
    public void updateRewardCard(com.kwad.components.ad.reward.card.RewardCardModel p0) {}
    public static class RewardHandler extends com.kwad.components.ad.reward.webjs.dialog.RewardActionHandler {
        public com.kwad.components.ad.reward.webjs.dialog.RewardDialogPresenter.RewardHandler.CardObserver cardObserver;
        public RewardHandler() {
        }
        public static class CardObserver {
            public CardObserver() {
            }
            public void onCardLoaded() {}
        }
    }
}
