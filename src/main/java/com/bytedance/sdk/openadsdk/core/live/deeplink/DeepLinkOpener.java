/*
 * Opens an ad's resolved link as an intent on the main thread after a 50 ms delay. It then logs
 * whether the launch succeeded, logs a follow-up event tagged with the stored url, and hands the
 * ad to DownloadTracker. setUrl returns this so it can be chained before open.
 */
package com.bytedance.sdk.openadsdk.core.live.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.component.utils.IntentUtils;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.event.DownloadTracker;

public class DeepLinkOpener {

    /**
     * Holds a fixed default until setUrl replaces it; the posted runnable reads it through the
     * static getUrl.
     */
    private String url = com.common.decrypt_string.decrypt(new int[]{13696});

    public static String getUrl(DeepLinkOpener deepLinkOpener) {
        return deepLinkOpener.url;
    }

    public DeepLinkOpener setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Runs later on the main thread, so the intent is built from the ad's state at run time. A
     * null ad, missing block info or null link throws inside the runnable and is only printed,
     * which skips every log and tracker call.
     */
    public void open(final Context context, final AdInfo2 adinfo) {
        MainThreadHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(com.common.decrypt_string.decrypt(
                            new int[]{32065, 32, 47, 37, 51, 46, 40, 37, 111, 40, 47, 53, 36, 47, 53, 111, 32, 34, 53, 40, 46, 47, 111, 23, 8, 4, 22}));
                    intent.setData(Uri.parse(adinfo.getAdBlockInfo().getResolvedUrl()));
                    // NEW_TASK lets the start succeed when context is not an Activity, such as an
                    // application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (IntentUtils.startActivity(context, intent, null)) {
                        AdLogger.logEvent(adinfo, getUrl(DeepLinkOpener.this), com.common.decrypt_string.decrypt(
                                new int[]{15936, 36, 37, 37, 48, 44, 41, 46, 43, 31, 51, 53, 35, 35, 37, 51, 51, 31, 50, 37, 33, 44, 52, 41, 45, 37}));
                    } else {
                        AdLogger.logEvent(adinfo, getUrl(DeepLinkOpener.this), com.common.decrypt_string.decrypt(
                                new int[]{52365, 233, 232, 232, 253, 225, 228, 227, 230, 210, 235, 236, 228, 225, 210, 255, 232, 236, 225, 249, 228, 224, 232}));
                    }
                    // This event and the tracker call run whether or not the launch succeeded.
                    AdLogger.logEvent(adinfo, getUrl(DeepLinkOpener.this), com.common.decrypt_string.decrypt(
                            new int[]{8464, 127, 96, 117, 126, 79, 101, 98, 124, 79, 113, 96, 96}), null);
                    DownloadTracker.getInstance().track(adinfo, getUrl(DeepLinkOpener.this), false);

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, 50);
    }
}
