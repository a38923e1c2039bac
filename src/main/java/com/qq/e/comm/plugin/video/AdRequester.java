/*
 * Turns clicks on a video ad into click dispatches through two entry points: a plain URL
 * (onClickUrl) or a ClickRequest (showAd). Both do nothing but log when the player has no
 * controller. Otherwise they tell the player a view was clicked, open the click through
 * ClickDispatcher with one shared listener, report the click through ViewReporter, and fire player
 * event 105. The ADListener is stored after construction and exposed through a static accessor.
 */
package com.qq.e.comm.plugin.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.config.ActionManager;
import com.qq.e.comm.plugin.touch.ReportManager;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickDispatcher;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.chain.builder.ClickInfoBuilder;
import com.qq.e.comm.plugin.chain.listener.ClickListener;
import com.qq.e.comm.plugin.chain.listener.DefaultClickListener;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ViewReporter;

public class AdRequester {
    private static final String TAG = "c";
    private final Context context;
    private final AdInfo3 adModel;
    private final ClickListener clickListener;
    private ADListener adListener;
    private final VideoPlayer player;
    private String lastUrl;

    public AdRequester(Context context, VideoPlayer videoPlayer, AdInfo3 adModel) {
        this.context = context;
        this.player = videoPlayer;
        this.adModel = adModel;
        // A single RequestCallback, built from this requester, the context and the player, gets
        // the ad model before it is stored. The same callback is reused for every dispatch.
        DefaultClickListener listener = new RequestCallback(this, context, videoPlayer);
        listener.setAdModel(adModel);
        this.clickListener = listener;
    }

    /**
     * Action types 1, 2 and 3 take the direct path; any other value, such as 0 or 4, goes through
     * the landing path in showAd.
     */
    private boolean isDirectAction(int i) {
        return i == 1 || i == 2 || i == 3;
    }

    public void setAdListener(ADListener aDListener) {
        this.adListener = aDListener;
    }

    public void onClickUrl(String str) {
        // A null or empty URL, or a missing controller, leads to the error log below, and no click
        // is dispatched.
        if (!TextUtils.isEmpty(str) && this.player.controller != null) {
            this.player.onClickView((View) null);
            ActionManager.getInstance().startAction(this.player.getAdContainer(), this.adModel, str);
            ReportManager reportManager = ActionManager.getInstance().getReportManager(this.player.getAdContainer());
            if (reportManager != null) {
                // Status 2 is set only when ActionManager has a report manager for the container.
                reportManager.setStatus(2);
            }
            // The URL dispatched and reported is whatever ActionManager gives for the container
            // after startAction has run, not str itself. Reading it before startAction would
            // change what is sent.
            this.lastUrl = ActionManager.getInstance().getActionUrl(this.player.getAdContainer());
            ClickDispatcher.open(new ClickInfoBuilder(this.adModel).url(this.lastUrl).actionType(2).build(), this.clickListener);
            ViewReporter.reportClick(this.player.getAdContainer(), this.adModel, this.lastUrl);
            this.player.fireEvent(105, new Object[0]);
            return;
        }
        // The logged message includes both the rejected URL and the current controller value.
        Logger2.error(TAG, decrypt_string.decrypt(new int[]{31938, 135, 186, 178, 176, 167, 177, 177, 131, 166, 134, 163,
                182, 163, 129, 173, 172, 182, 176, 173, 174, 174, 167, 176, 226, 161, 174, 171, 161, 169, 226, 167, 176,
                176, 173, 176, 226, 178, 163, 176, 163, 175, 177, 248, 226}) + str
                + decrypt_string.decrypt(new int[]{18868, 148, 217, 245, 208, 226, 221, 209, 195, 247, 219, 218,
                192, 198, 219, 216, 216, 209, 198, 142, 148}) + this.player.controller);
    }

    public static ADListener getAdListener(AdRequester requester) {
        return requester.adListener;
    }

    public void showAd(ClickRequest clickRequest) {
        // This notification runs before the controller check, so the player receives state 200
        // even when the click is then dropped.
        this.player.notifyState(200);
        if (this.player.controller == null) {
            Logger2.error(TAG, decrypt_string.decrypt(new int[]{60039, 194, 255, 247, 245, 226, 244, 244, 198, 227, 195, 230, 243,
                    230, 196, 232, 233, 243, 245, 232, 235, 235, 226, 245, 167, 228, 235, 238, 228, 236, 167, 226, 245,
                    245, 232, 245, 167, 167, 234, 198, 227, 209, 238, 226, 240, 196, 232, 233, 243, 245, 232, 235, 235,
                    226, 245, 189, 167}) + this.player.controller);
            return;
        }
        this.player.onClickView((View) null);
        String url = clickRequest.url;
        ClickInfoBuilder builder = new ClickInfoBuilder(this.adModel).url(url).clickData(clickRequest.clickData)
                .traceId(clickRequest.traceId).clickPosition(clickRequest.clickPosition).extra(clickRequest.extra);
        // Both paths share the builder. The direct path keeps clickRequest.extra, while the other
        // path replaces it with landingExtra and adds landingInfo.
        if (isDirectAction(clickRequest.actionType)) {
            ClickDispatcher.openDirect(builder.build(), this.clickListener);
        } else {
            ClickDispatcher.open(builder.extra(clickRequest.landingExtra).landingInfo(clickRequest.landingInfo).build(), this.clickListener);
        }
        // Unlike onClickUrl, the report uses the request's own URL, since this path does not go
        // through ActionManager.
        ViewReporter.reportClick(this.player.getAdContainer(), this.adModel, url);
        this.player.fireEvent(105, new Object[0]);
    }
}
