// Stand-in for the vivo ad SDK's reward video ad front door.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdFetcher;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** Hands the request to the SDK's ad request task. */
    public void loadAd() {
        AdFetcher.fetch(adParams, AdFetcher.TYPE_REWARD_VIDEO, new AdFetcher.Callback() {
            @Override
            public void onLoaded(List<AdModel> ads) {
                ready = true;
                if (mediaListener != null) {
                    mediaListener.onVideoCached();
                }
                listener.onAdReady();
            }

            @Override
            public void onFailed(VivoAdError error) {
                listener.onAdFailed(error);
            }
        });
    }

    /** Shows the ad the load reported ready, once; with none loaded the show fails. */
    public void showAd(Activity activity) {
        if (!ready) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(402121, "no ad loaded")));
            return;
        }
        ready = false;
        // This gives the reward and closes at once with no video played, unlike the SDK, which
        // plays the video on its own screen first.
        handler.post(() -> {
            listener.onAdShow();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
            }
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
