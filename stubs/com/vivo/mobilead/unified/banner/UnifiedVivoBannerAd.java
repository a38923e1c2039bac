// Stand-in for the vivo ad SDK's banner ad front door.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdFetcher;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoBannerAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    /** Hands the request to the SDK's ad request task; the ad comes as a view that reports shown once attached. */
    public void loadAd() {
        AdFetcher.fetch(adParams, AdFetcher.TYPE_BANNER, new AdFetcher.Callback() {
            @Override
            public void onLoaded(List<AdModel> ads) {
                showBanner();
            }

            @Override
            public void onFailed(VivoAdError error) {
                listener.onAdFailed(error);
            }
        });
    }

    private void showBanner() {
        View bannerView = new FrameLayout(activity);
        bannerView.setOnClickListener(v -> listener.onAdClick());
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        listener.onAdReady(bannerView);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
