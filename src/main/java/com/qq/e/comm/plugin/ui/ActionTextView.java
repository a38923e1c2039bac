/*
 * Shows a one-line white label describing an app ad and opens the ad's detail activity when the
 * label is tapped. The constructor stores the ad and listener and then builds the view. The label
 * text comes from AppPromptHelper.buildDescription, and a tap calls AppPromptHelper.launchActivity
 * with this view's ad and listener. ClickHandler runs the same launch as a web route action, with
 * no listener. Callback2 holds a map shared by all callbacks, which launchActivity fills.
 */
package com.qq.e.comm.plugin.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.Tips;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.deeplink.RouteRequest;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ActionTextView extends TextView {

    private final AdInfo3 ad;
    private final Callback2 listener;

    public ActionTextView(Context context, AdInfo3 ad, Callback2 listener) {
        super(context);
        this.ad = ad;
        this.listener = listener;
        initView();
    }

    /**
     * Returns a plain view whose background darkens toward half-transparent black (alpha 0x7F).
     * The gradient needs setColors, from fully transparent 0 to 0x7F000000, which only API 16 and
     * up provides, so older devices get a solid half-transparent black instead.
     */
    public static View createBackground(Context context) {
        View background = new View(context);
        GradientDrawable drawable = new GradientDrawable();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            drawable.setColors(new int[]{0, 0x7F000000});
        } else {
            drawable.setColor(0x7F000000);
        }
        background.setBackgroundDrawable(drawable);
        return background;
    }

    /**
     * The text is 9sp and cut with an ellipsis at the end. If the ad has no app data or no app
     * info, event 9130070 is reported and the view keeps no text and no click listener.
     */
    private void initView() {
        float textSize = 9;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setEllipsize(TextUtils.TruncateAt.END);
        AdData2 adData = ad.getAppData();
        AdInfo2 appInfo = adData == null ? null : adData.getAppInfo();
        if (appInfo == null) {
            EventReporter.report(9130070, ReportInfo.fromAd(ad), 1);
        } else {
            setBackgroundColor(0x00000000);
            setTextColor(Color.WHITE);
            String desc = AppPromptHelper.buildDescription(ad);
            setText(desc);
            final AdInfo2 ActionText = appInfo;
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An invisible view only logs here; the launch below still runs.
                    if (getVisibility() != VISIBLE) {
                        Logger2.log(decrypt_string.decrypt(new int[]{11217, 188, 184, 184, 165, 241, 167, 184, 180,
                                166, 91612, 96318, 107024, 120029, 95276, 89780, 88936, 96810, 91482, 91431}));
                    }
                    if (ActionText == null) {
                        Tips.show(decrypt_string.decrypt(new int[]{12945, 110886, 90439, 97436, 90273, 93189, 83897,
                                97648, 86782, 118173, 87921, 89668, 87215, 84907}));
                        Logger2.log(decrypt_string.decrypt(new int[]{50425, 148, 144, 144, 141, 217, 154, 145, 152,
                                151, 151, 156, 149, 176, 151, 159, 150, 217, 151, 140, 149, 149, 80885, 105220,
                                111004, 111680, 103682, 100978, 100879}));
                        return;
                    }
                    // launchActivity checks the ad's app info again and returns quietly if it is
                    // missing; with a listener, it registers it and then calls dismiss().
                    AppPromptHelper.launchActivity(getAd(ActionTextView.this), getListener(ActionTextView.this));
                }
            });
        }
    }

    /**
     * Route action that ignores the web view and the request. It launches with a null listener, so
     * nothing is registered in Callback2.listeners and nothing is dismissed.
     */
    public static class ClickHandler extends ActionBase {

        private AdInfo3 ad;

        public ClickHandler(AdInfo3 ad) {
            this.ad = ad;
        }

        @Override
        public String getActionName() {
            return decrypt_string.decrypt(new int[]{42726, 133, 138, 143, 133, 141, 171, 175, 175, 178, 175, 136, 128,
                    137});
        }

        @Override
        public void process(AdWebView webView, RouteRequest request) {
            if (ad == null || ad.getAppData() == null || ad.getAppData().getAppInfo() == null) {
                return;
            }
            AppPromptHelper.launchActivity(ad, null);
        }
    }


    /**
     * The listeners field is an interface constant, so one HashMap is shared by every
     * implementation. Values are weak references, so an entry does not keep its callback alive.
     */
    public interface Callback2 {
        // 跳转到详情页成功后监听
        Map<String, WeakReference<Callback2>> listeners = new HashMap<>();

        void onAction();

        void dismiss();
    }

    /**
     * Static accessors that the anonymous click listener uses to read this view's ad and listener.
     */
    public static AdInfo3 getAd(ActionTextView textView) {
        return textView.ad;
    }

    public static Callback2 getListener(ActionTextView textView) {
        return textView.listener;
    }

}
