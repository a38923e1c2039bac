// Stand-in for the vivo ad SDK's native express ad front door.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdFetcher;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoNativeExpressAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    /** Hands the request to the SDK's ad request task; the ad comes as a view that reports shown once attached. */
    public void loadAd() {
        AdFetcher.fetch(adParams, AdFetcher.TYPE_NATIVE_EXPRESS, new AdFetcher.Callback() {
            @Override
            public void onLoaded(List<AdModel> ads) {
                showExpress();
            }

            @Override
            public void onFailed(VivoAdError error) {
                listener.onAdFailed(error);
            }
        });
    }

    private void showExpress() {
        // This view stays empty, unlike the SDK's express view, which renders the ad's content.
        VivoNativeExpressView expressView = new VivoNativeExpressView(activity);
        expressView.setOnClickListener(v -> listener.onAdClick(expressView));
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(expressView);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        listener.onAdReady(expressView);
    }
}
