/*
 * Dialog web card that carries reward-card updates from the page's JavaScript to the reward dialog
 * presenter. createHandler takes the dialog's presenter as a RewardDialogPresenter and builds the
 * web presenter from its reward handler and delay. After that, card-change messages from the page
 * pass through notifyReward into that presenter. A data query for one specific key is answered
 * with the shared card data and also subscribes the querying handler to RewardCardManager, and
 * onPageLoaded tells the reward handler's card observer that the page is ready.
 */
package com.kwad.components.ad.reward.webjs.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.card.RewardCardJsHandler;
import com.kwad.components.ad.reward.card.RewardCardListener;
import com.kwad.components.ad.reward.card.RewardCardManager;
import com.kwad.components.ad.reward.card.RewardCardModel;
import com.kwad.components.core.webview.jshandler.DataQueryHandler;
import com.kwad.components.core.webview.jshandler.DataQueryListener;
import com.kwad.components.core.webview.template.TemplateWebPresenter;
import com.kwad.components.core.webview.template.dialog.TemplateDialogCard;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.AdLogger;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.data.model.WebViewAdInfo;

public final class RewardWebCard
  extends TemplateDialogCard
  implements RewardCardCallback
{
  private RewardDialogPresenter rewardDialog;
  
  @Override
  public final void registerHandlers(JsHandlerRegistry registry, JsBridgeContext bridgeContext)
  {
    super.registerHandlers(registry, bridgeContext);
    // Each card change is logged with its status and then forwarded; it is dropped silently if
    // createHandler has not yet stored the dialog presenter.
    registry.registerHandler(new RewardCardJsHandler(new RewardCardListener()
    {
      @Override
      public final void onCardChanged(RewardCardModel model)
      {
        String message = decrypt_string.decrypt(new int[]{448,175,174,149,176,164,161,180,165,133,184,180,178,161,146,165,183,161,178,164,224,250,224}) + model.getStatus();
        AdLogger.d(decrypt_string.decrypt(new int[]{59445,103,80,66,84,71,81,97,126,113,92,84,89,90,82,115,71,84,82,88,80,91,65,101,71,80,70,80,91,65,80,71}), message);
        RewardWebCard.this.notifyReward(model);
      }
    }));
    registry.registerHandler(new DataQueryHandler(new DataQueryListener()
    {
      @Override
      public final void onQuery(DataQueryHandler handler, String key)
      {
        // Queries for other keys are ignored here. For the matching key, the current card data is
        // sent first, and then the handler is registered with the singleton manager so it gets
        // later updates.
        if (TextUtils.equals(key, decrypt_string.decrypt(new int[]{3019,172,174,191,142,179,191,185,170,153,174,188,170,185,175}))) {
          handler.sendData(RewardCardManager.getInstance().getCardData());
          RewardCardManager.getInstance().register(handler);
        }
      }
    }));
  }
  
  public final void notifyReward(RewardCardModel model)
  {
    if (this.rewardDialog != null) {
      this.rewardDialog.updateRewardCard(model);
    }
  }
  
  @Override
  public final TemplateWebPresenter createHandler()
  {
    // The cast requires the dialog's presenter to be a RewardDialogPresenter, which
    // RewardWebDialog.createPresenter supplies; this assignment also sets the field that
    // notifyReward and onPageLoaded depend on.
    this.rewardDialog = ((RewardDialogPresenter)presenter);
    return new RewardWebPresenter(this.rewardDialog.getRewardHandler(), this.rewardDialog.delayMillis, getContext());
  }
  
  @Override
  public final void onPageLoaded(@Nullable WebViewAdInfo adInfo)
  {
    super.onPageLoaded(adInfo);
    // Either the presenter or its reward handler may be missing, so the card-loaded signal is sent
    // only when both exist.
    if ((this.rewardDialog != null) && (this.rewardDialog.getRewardHandler() != null)) {
      this.rewardDialog.getRewardHandler().cardObserver.onCardLoaded();
    }
  }
}
