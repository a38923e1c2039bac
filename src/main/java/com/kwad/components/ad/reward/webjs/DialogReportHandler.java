/*
 * Extends the ad click bridge handler so that click reports carry a play duration and the reward
 * card status is reset after a click is handled. The duration comes from the live
 * RewardActionHandler's player module while the weak reference still resolves. Otherwise it comes
 * from the fixed duration passed to the constructor.
 */
package com.kwad.components.ad.reward.webjs;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.card.RewardCardManager;
import com.kwad.components.ad.reward.card.RewardCardModel;
import com.kwad.components.core.convert.helper.ConvertHelper;
import com.kwad.components.core.webview.jshandler.AdClickJsHandler;
import com.kwad.sdk.core.report.AdReport;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.click.listener.ClickListener;
import com.kwad.sdk.core.webview.click.model.WebViewAdInfo;

import java.lang.ref.WeakReference;

public final class DialogReportHandler extends AdClickJsHandler {

    /**
     * -1 means there is no fixed duration; only values above zero are copied into the report.
     */
    private long duration = -1;

    /**
     * Held weakly so this handler does not keep the reward host alive. It stays null when the
     * constructor gets a null handler.
     */
    private WeakReference<RewardActionHandler> hostRef;

    public DialogReportHandler(@NonNull JsBridgeContext bridgeContext, @Nullable ConvertHelper convertHelper, @Nullable RewardActionHandler rewardActionHandler, long duration, @Nullable ClickListener clickListener, @Nullable DialogInterface.OnDismissListener onDismissListener) {
        super(bridgeContext, convertHelper, clickListener, onDismissListener);
        this.duration = duration;
        if (rewardActionHandler != null) {
            this.hostRef = new WeakReference<>(rewardActionHandler);
        }
    }

    @Override
    @NonNull
    public final AdReport.ClientParams createClientParams(WebViewAdInfo webViewAdInfo, AdTemplate adTemplate) {
        AdReport.ClientParams clientParams = super.createClientParams(webViewAdInfo, adTemplate);
        // Example: with the host gone and duration 3000, playDuration becomes 3000. With the host
        // gone and duration 0 or -1, the value the superclass set is kept.
        if (this.hostRef == null || this.hostRef.get() == null) {
            if (this.duration > 0) {
                clientParams.playDuration = this.duration;
            }
        } else {
            // A live host overrides the constructor duration, even when that duration is positive.
            clientParams.playDuration = this.hostRef.get().playerModule.getPlayDuration();
        }
        return clientParams;
    }

    @Override
    public final void onClickHandled() {
        super.onClickHandled();
        // The superclass handling runs first, then the card for the bridge context's template is
        // set to STATUS_NONE. This step is skipped when jsBridgeContext is null.
        if (this.jsBridgeContext != null) {
            RewardCardManager.getInstance().updateStatus(this.jsBridgeContext.getAdTemplate(), RewardCardModel.STATUS_NONE);
        }
    }
}
