/*
 * Assembles the splash ad screen inside one FrameLayout: an optional logo, a click area, an action
 * button, the countdown pill and a skip view. The constructor runs initViews once. initViews
 * resolves the logo from bytes or a resource id, asks RequestHelper for a Requester, gets child
 * layout params from SplashLayout, and adds the children in a fixed order so later ones draw above
 * earlier ones. The clickable children share one listener that reports the tapped view's id to
 * Listener. updateTime forwards the remaining time to the countdown.
 */
package com.qq.e.comm.plugin.splash.view;

import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.layout.LayoutSpecs;
import com.qq.e.comm.plugin.request.RequestHelper;
import com.qq.e.comm.plugin.request.Requester;
import com.qq.e.comm.plugin.splash.SplashAd;
import com.qq.e.comm.plugin.splash.SplashConfig;
import com.qq.e.comm.plugin.splash.SplashTrackerUtil;
import com.qq.e.comm.plugin.ui.ActionTextView;
import com.qq.ads.comm.plugin.util.ViewUtil2;

public class SplashAdView extends FrameLayout implements SplashWidget {

    private final SplashAd            params;
    private final LayoutSpecs.Padding padding;
    private final Listener            listener;
    /**
     * Forwards only the id of the tapped view, so callers tell the countdown, skip view and click
     * area apart by id. With a null listener, clicks do nothing.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(v.getId());
            }
        }
    };
    /**
     * Assigned during construction by initViews, which updateTime relies on.
     */
    private CountdownView countdownView;

    public SplashAdView(SplashAd params, Listener listener) {
        super(params.context);
        this.params = params;
        // Computed once from the ad. Both the layout computation and the countdown's outer padding
        // use it.
        this.padding = LayoutSpecs.getPadding(LayoutSpecs.Type.SPLASH, params.getAd());
        this.listener = listener;
        initViews();
    }

    /**
     * The click area is not bound when there is no ad, the landing URL is empty, or a logo is
     * shown that actually has an image.
     */
    private void bindClickArea(AdItem adItem, boolean logoShown, LogoView logo, boolean clickable) {
        if (adItem == null
            || TextUtils.isEmpty(adItem.getLandingUrl())
            || (logoShown && logo.hasImage())) {
            return;
        }
        SplashLayout.bindClickArea(this, adItem.getLandingUrl(), clickListener, clickable);
    }

    private void initViews() {
        LogoView logoView = null;
        if (params.logoEnabled) {
            // Logo bytes win over the resource id, and a resource id of 0 counts as absent. With
            // neither, logoView stays null even when logos are enabled.
            if (params.logoBytes != null) {
                logoView = new LogoView(getContext());
                logoView.setImage(params.logoBytes);
            } else if (params.logoResId != 0) {
                logoView = new LogoView(getContext());
                logoView.setImage(params.logoResId);
            }
        }

        AdItem adItem = params.getAd();
        int position = SplashConfig.getPriority(adItem);
        // True only when a LogoView was really built, which keeps the later logoView.attachTo call
        // from seeing null.
        boolean logoShown = params.logoEnabled && logoView != null;
        SplashTrackerUtil.trackStart(params);
        // The cast assumes the ad item is an AdInfo3; any other type throws ClassCastException
        // here.
        AdInfo3 adInfo = (AdInfo3) adItem;
        boolean clickable = SplashConfig.shouldShowAd(adInfo);
        Requester requester = RequestHelper.createRequest(getContext(), adItem);
        // Without a requester, no click area or requester binding is set up, and the layout below
        // is told the requester is absent.
        if (requester != null) {
            bindClickArea(adItem, logoShown, logoView, clickable);
            requester.setClickListener(clickListener);
            requester.bindView(this, 0, clickable);
        }

        // This local shadows the params field, which is why the splash data below is read through
        // this.params. first positions the countdown and second positions the skip view.
        Pair<FrameLayout.LayoutParams, FrameLayout.LayoutParams> params =
                SplashLayout.computeLayout(requester != null, position, logoShown, padding, clickable);
        if (clickable) {
            Pair<FrameLayout.LayoutParams, FrameLayout.LayoutParams> logoParams
                    = SplashLayout.computeLogoLayout((params.second.gravity & Gravity.BOTTOM) == Gravity.BOTTOM);
            addView(ActionTextView.createBackground(getContext()), logoParams.first);
            addView(new ActionTextView(getContext(), adItem, listener), logoParams.second);
        }
        countdownView = new CountdownView(getContext(), padding, this.params.getDisplayDuration());
        countdownView.setOnClickListener(clickListener);
        // The countdown gets a hardware layer only when it is anchored to the top.
        if ((params.first.gravity & Gravity.TOP) == Gravity.TOP) {
            ViewUtil2.setLayerType(countdownView, View.LAYER_TYPE_HARDWARE);
        }
        addView(countdownView, params.first);
        // Without this condition the countdown is visible immediately. With it, the countdown
        // stays hidden for a second and then fades in.
        if (SplashConfig.isNeedDownload(adItem)) {
            countdownView.startFadeIn();
        }
        View skipView = SplashLayout.createSkipView(getContext(), clickListener);
        if ((params.second.gravity & Gravity.TOP) == Gravity.TOP) {
            ViewUtil2.setLayerType(skipView, View.LAYER_TYPE_HARDWARE);
        }
        addView(skipView, params.second);
        // The logo is attached last so it sits above every other child.
        if (logoShown) {
            logoView.attachTo(this, requester != null, position, clickable);
        }
        // Pairs with trackStart at the top of initViews, so the tracked span covers the whole view
        // construction.
        SplashTrackerUtil.trackEnd(this.params);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void updateTime(long time) {
        // Time is in milliseconds; CountdownView rounds it to whole seconds.
        countdownView.updateCountdown(time);
    }

}
