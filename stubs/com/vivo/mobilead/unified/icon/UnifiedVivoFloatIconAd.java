// Stand-in for the vivo ad SDK's float icon ad front door.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdFetcher;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

public class UnifiedVivoFloatIconAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoFloatIconAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout iconView;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    /** Hands the request to the SDK's ad request task. */
    public void loadAd() {
        AdFetcher.fetch(adParams, AdFetcher.TYPE_FLOAT_ICON, new AdFetcher.Callback() {
            @Override
            public void onLoaded(List<AdModel> ads) {
                listener.onAdReady();
            }

            @Override
            public void onFailed(VivoAdError error) {
                listener.onAdFailed(error);
            }
        });
    }

    public void showAd(Activity activity) {
        showAd(activity, 0, 0);
    }

    /** Puts the icon at (x, y) in the activity's content; it stays until destroy. */
    public void showAd(Activity activity, int x, int y) {
        handler.post(() -> {
            // The icon here is an empty frame with no picture, unlike the SDK's float icon, which
            // shows the ad's image.
            iconView = new FrameLayout(activity);
            iconView.setOnClickListener(v -> listener.onAdClick());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = x;
            params.topMargin = y;
            activity.addContentView(iconView, params);
            listener.onAdShow();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (iconView != null && iconView.getParent() instanceof ViewGroup) {
            ((ViewGroup) iconView.getParent()).removeView(iconView);
        }
        iconView = null;
    }
}
