/*
 * Adapts the shared view-report handler to a full-screen page. A report raised on a view becomes a
 * click request handed to the page listener, followed by an event report. The view description
 * sent with reports comes from the reward-video helper.
 */
package com.qq.e.comm.plugin.fs.card;

import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.layout.LayoutSpecs;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoUtils;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.appaction.ViewReportHandler;
import com.qq.e.comm.plugin.deeplink.Result2;

import org.json.JSONException;
import org.json.JSONObject;

public class PageBinder extends ViewReportHandler {
    private final PageListener listener;

    public PageBinder(AdInfo3 adInfo3, PageListener pageListener) {
        super(adInfo3);
        this.listener = pageListener;
    }

    @Override
    public Result2<String> buildDefaultResult() {
        // Supplies the handler's default result: code 1000 paired with a constant message.
        return new Result2<>(1000, decrypt_string.decrypt(new int[]{41129, 252, 199, 218, 220, 217, 217, 198, 219, 221, 204, 205, 137, 200, 202, 221, 192, 198, 199}));
    }

    @Override
    public void sendReport(View view, String str, long j) {
        ClickRequest clickRequest = new ClickRequest(host);
        clickRequest.source = str;
        // Any positive duration marks the click as timed; zero or a negative value leaves it
        // untimed.
        clickRequest.timed = j > 0L;
        // The listener gets the click before the event report goes out; false is passed here,
        // where WebAdView's touch path passes true.
        this.listener.onClick(clickRequest, false);
        // Event 9120027 carries the padding value the layout specs give this ad for the
        // full-screen page scene.
        EventReporter.report(9120027, ReportInfo.fromAd(host), Integer.valueOf(LayoutSpecs.getPadding(LayoutSpecs.Scene.FULLSCREEN_PAGE, host).value));
    }

    @Override
    public JSONObject buildViewJson(View view) throws JSONException {
        return RewardVideoUtils.buildViewInfo(view.getContext(), host);
    }
}
