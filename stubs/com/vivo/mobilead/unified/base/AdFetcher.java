// Stand-in helper of the vivo ad SDK's front doors: runs the SDK's own ad request task.
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.http.AdLoadListener;
import com.vivo.mobilead.http.AdRequestTask;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdFetcher {
    public static final int TYPE_SPLASH = 2;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_INTERSTITIAL = 4;
    public static final int TYPE_NATIVE_EXPRESS = 5;
    public static final int TYPE_REWARD_VIDEO = 9;
    public static final int TYPE_FLOAT_ICON = 11;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Callback {
        void onLoaded(List<AdModel> ads);

        void onFailed(VivoAdError error);
    }

    /** Requests ads for the position; the callback runs on the main thread. No ad is a failure. */
    public static void fetch(AdParams params, int adType, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String posId = params != null ? params.getPositionId() : null;
        AdLoadListener listener = new AdLoadListener() {
            @Override
            public void onAdLoaded(List<AdModel> ads) {
                if (ads == null || ads.isEmpty()) {
                    main.post(() -> callback.onFailed(new VivoAdError(402121, "no ad")));
                } else {
                    main.post(() -> callback.onLoaded(ads));
                }
            }

            @Override
            public void onAdFailed(int code, String msg) {
                main.post(() -> callback.onFailed(new VivoAdError(code, msg)));
            }
        };
        EXECUTOR.execute(() -> {
            try {
                new AdRequestTask(posId, UUID.randomUUID().toString(), adType, 0, 0, 0, 0, posId,
                        null, null, listener, 1, -1, null, null, 0, 0).call();
            } catch (Exception e) {
                listener.onAdFailed(40216, String.valueOf(e));
            }
        });
    }
}
