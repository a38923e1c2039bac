// Stand-in for the vivo ad SDK's splash ad front door.
package com.vivo.mobilead.unified.splash;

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

public class UnifiedVivoSplashAd {
    /** How long the splash stays on screen before it reports its time is over. */
    static final long DISPLAY_MILLIS = 5000L;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams adParams;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View adView;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
    }

    /** Hands the request to the SDK's ad request task; an ad that comes back is shown as a view. */
    public void loadAd() {
        AdFetcher.fetch(adParams, AdFetcher.TYPE_SPLASH, new AdFetcher.Callback() {
            @Override
            public void onLoaded(List<AdModel> ads) {
                showSplash();
            }

            @Override
            public void onFailed(VivoAdError error) {
                listener.onAdFailed(error);
            }
        });
    }

    private void showSplash() {
        // This is an empty frame that never reports a skip, unlike the SDK's splash, which shows
        // the ad and lets the user skip it.
        adView = new FrameLayout(activity);
        adView.setOnClickListener(v -> listener.onAdClick());
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
                handler.postDelayed(listener::onAdTimeOver, DISPLAY_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        listener.onAdReady(adView);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        adView = null;
    }
}
