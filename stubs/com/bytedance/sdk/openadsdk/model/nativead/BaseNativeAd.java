// Stand-in for the Pangle ad SDK class BaseNativeAd (members from its callers): registered click
// views report to the listener.
package com.bytedance.sdk.openadsdk.model.nativead;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdActionListener;
import com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdInteractionListener;
import com.bytedance.sdk.openadsdk.core.feed.FeedAdController;
import com.bytedance.sdk.openadsdk.mediation.api.nativead.base.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.core.nativead.view.binder.MediationViewBinder;

import java.util.List;
import java.util.Map;

public class BaseNativeAd {
    private FeedAdController adController;

    public BaseNativeAd() {
    }
    public BaseNativeAd(com.bytedance.sdk.openadsdk.core.feed.FeedAdController adController) {
        this.adController = adController;
    }
    public FeedAdController getAdController() { return adController; }
    public Bitmap getAdLogo() { return null; }
    public MediationNativeManager getMediationManager() { return null; }
    public Map<String, Object> getMediaExtraInfo() { return null; }
    public View getAdView() { return null; }
    public void setAdActionListener(AdActionListener listener) {}

    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews, List<View> creativeViews,
                                           List<View> otherViews, View dislikeView, final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, null));
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, null));
            }
        }
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           List<View> otherViews, AdInteractionListener listener, MediationViewBinder viewBinder) {
        registerViewForInteraction(container, null, clickViews, creativeViews, otherViews, null, listener);
    }

    public void destroy() {
        adController = null;
    }
}
