/*
 * Web presenter for the reward dialog that registers reward-specific JavaScript handlers on the
 * bridge and relays calls between the page and the RewardActionHandler. It holds that handler only
 * through a weak reference, so each use checks for null. onActivityPrepared registers this
 * presenter with the handler, and onCleared unregisters it. The handlers exist only after
 * bindViews runs: before that, back press is reported as not handled, full-screen changes are
 * dropped, the getters return null, and templates passed to setTemplates wait to be sent.
 */
package com.kwad.components.ad.reward.webjs.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.card.RewardStatusTracker;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.webjs.DialogReportHandler;
import com.kwad.components.ad.reward.webjs.AdTemplateJsHandler;
import com.kwad.components.ad.reward.webjs.NameJsHandler;
import com.kwad.components.ad.reward.webjs.PageCloseJsHandler;
import com.kwad.components.ad.reward.webjs.PageOpenJsHandler;
import com.kwad.components.ad.reward.webjs.PlayableActionJsHandler;
import com.kwad.components.ad.reward.webjs.PlayableJsHandler;
import com.kwad.components.ad.reward.webjs.RewardWebCallback;
import com.kwad.components.ad.reward.webjs.StatusJsHandler;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.loader.TemplateItem;
import com.kwad.components.core.loader.LoadType;
import com.kwad.components.core.webview.jshandler.ActionJsHandler;
import com.kwad.components.core.webview.jshandler.TemplateEventHandler;
import com.kwad.components.core.webview.template.TemplateWebCallback;
import com.kwad.components.core.webview.template.TemplateWebPresenter;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;

import java.lang.ref.WeakReference;
import java.util.List;

public final class RewardWebPresenter
  extends TemplateWebPresenter
  implements RewardWebCallback, TemplateEventHandler.Listener
{
  @Nullable
  private ApkDownloadHelper mApkDownloadHelper;
  /**
   * Set in bindViews, and whether it exists decides if back presses are passed to the page.
   */
  private NameJsHandler backPressHandler;
  @Nullable
  private DialogInterface.OnDismissListener dismissListener;
  private WeakReference<RewardActionHandler> presenterRef;
  private RewardStatusTracker rewardStatusTracker;
  private StatusJsHandler fullScreenHandler;
  /**
   * Templates waiting for templateHandler to exist; the field is cleared once they are delivered,
   * so they are sent at most once.
   */
  private List<AdTemplate> templates = null;
  private AdTemplateJsHandler templateHandler;
  
  public RewardWebPresenter(RewardActionHandler handler, long delayMillis, Context context, @Nullable DialogInterface.OnDismissListener dismissListener)
  {
    super(-1L, context);
    // Only this constructor supplies a dismiss listener; the other leaves it null, and bindViews
    // passes it on to DialogReportHandler.
    this.dismissListener = dismissListener;
    this.presenterRef = new WeakReference<>(handler);
  }
  
  public RewardWebPresenter(@NonNull RewardActionHandler handler, long delayMillis, Context context)
  {
    super(delayMillis, context);
    this.presenterRef = new WeakReference<>(handler);
  }
  
  @Override
  public final void bindViews(JsBridgeContext bridgeContext, ApkDownloadHelper apkDownloadHelper, JsHandlerRegistry registry, ViewGroup group)
  {
    super.bindViews(bridgeContext, apkDownloadHelper, registry, group);
    this.mApkDownloadHelper = apkDownloadHelper;
    // The report handler gets this presenter as its callback, along with the optional dismiss
    // listener and the delay held by the base class.
    registry.registerHandler(new DialogReportHandler(bridgeContext, apkDownloadHelper, null, this.delayMillis, this, this.dismissListener));
    registry.registerHandler(this.rewardStatusTracker = new RewardStatusTracker());
    // presenterRef.get() may already be null at this point, and the handlers receive whatever it
    // returns.
    registry.registerHandler(new PageOpenJsHandler(this.mContext, this.presenterRef.get()));
    registry.registerHandler(new PlayableJsHandler(this.presenterRef.get()));
    this.backPressHandler = new NameJsHandler();
    registry.registerHandler(this.backPressHandler);
    this.templateHandler = new AdTemplateJsHandler();
    registry.registerHandler(this.templateHandler);
    // Templates set before the handlers existed are delivered once.
    if (this.templates != null)
    {
      this.templateHandler.sendTemplateList(this.templates);
      this.templates = null;
    }
    TemplateEventHandler eventHandler = new TemplateEventHandler(bridgeContext);
    eventHandler.setListener(this);
    registry.registerHandler(eventHandler);
    this.fullScreenHandler = new StatusJsHandler();
    registry.registerHandler(this.fullScreenHandler);
    registry.registerHandler(new PageCloseJsHandler(this.presenterRef.get()));
  }
  
  public final BackPressHandleResult handleBackPress()
  {
    if (this.backPressHandler == null) {
      return BackPressHandleResult.NOT_HANDLED;
    }
    // The back press goes to the page as a name event and is reported as handled at once, without
    // waiting for any reply from the page.
    this.backPressHandler.sendName();
    return BackPressHandleResult.HANDLED;
  }
  
  @Override
  public final void notifyAggregation(AdTemplate template)
  {
    // Aggregated templates are wrapped as AGGREGATION load items and handed to the reward handler;
    // nothing happens if that handler has been collected.
    TemplateItem item = new TemplateItem(template, LoadType.AGGREGATION);
    RewardActionHandler handler;
    if (this.presenterRef != null) {
      handler = this.presenterRef.get();
    } else {
      handler = null;
    }
    if (handler != null) {
      handler.addTemplateItem(item);
    }
  }
  
  @Override
  public final void onActivityPrepared(@Nullable Activity activity, AdResultData adResultData, TemplateWebCallback callback)
  {
    super.onActivityPrepared(activity, adResultData, callback);
    RewardActionHandler handler;
    if (this.presenterRef != null) {
      handler = this.presenterRef.get();
    } else {
      handler = null;
    }
    if (handler != null) {
      handler.registerWebPresenter(this);
    }
  }
  
  @Override
  public final ActionJsHandler createHandler(JsBridgeContext bridgeContext)
  {
    RewardActionHandler handler;
    if (this.presenterRef != null) {
      handler = this.presenterRef.get();
    } else {
      handler = null;
    }
    // The action handler is built even when the reward handler is gone, in which case it receives
    // null, along with the template id and delay.
    return new PlayableActionJsHandler(handler, getTkTemplateId(), this.delayMillis, bridgeContext);
  }
  
  public final RewardStatusTracker getStatusTracker()
  {
    return this.rewardStatusTracker;
  }
  
  public final AdTemplateJsHandler getTemplateHandler()
  {
    return this.templateHandler;
  }
  
  @Override
  public final void onCleared()
  {
    super.onCleared();
    RewardActionHandler handler;
    if (this.presenterRef != null) {
      handler = this.presenterRef.get();
    } else {
      handler = null;
    }
    if (handler != null) {
      handler.unregisterWebPresenter(this);
    }
  }
  
  @Override
  public final void setFullScreen(boolean fullScreen)
  {
    // Before bindViews the status handler does not exist, so the full-screen change is not sent.
    if (this.fullScreenHandler != null) {
      this.fullScreenHandler.sendStatus(fullScreen);
    }
  }
  
  public final void setTemplates(List<AdTemplate> templates)
  {
    // The list is only stored here and delivered in bindViews, so this method sends nothing by
    // itself once binding has already happened.
    this.templates = templates;
  }
}
