// Stand-in for the Kuaishou ad SDK class RewardDialogPresenter (members from its callers).
package com.kwad.components.ad.reward.webjs.dialog;

public class RewardDialogPresenter extends com.kwad.components.core.webview.template.dialog.TemplateDialogPresenter {
    private com.kwad.components.ad.reward.RewardActionHandler rewardHandler;
    public RewardDialogPresenter() {
    }
    public RewardDialogPresenter(com.kwad.components.ad.reward.RewardActionHandler actionHandler) {
        rewardHandler = actionHandler;
    }
    public com.kwad.components.ad.reward.RewardActionHandler getRewardHandler() { return rewardHandler; }
    public void updateRewardCard(com.kwad.components.ad.reward.card.RewardCardModel model) {}
}
