/*
 * Asynchronous bridge method that loads ads for the page and finishes the call with a JSON reply
 * built from the loaded AdInfo2 list. invokeAsync builds an AdLoadListener and then tries
 * PlayableManager's pending ads when the request sets a flag. If the flag is absent or the manager
 * declines, it falls back to AdWebContext.loadAds. The listener writes the ad array, the wait flag
 * and, when waiting was needed, a cost in milliseconds, and then calls finishWithResult; a failed
 * load finishes with an empty object. u registers a Provider, so each call gets a new instance.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.util.Log;

import com.bytedance.sdk.component.bridge.AsyncBridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.callback.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Playable广告加载Handler。
 */
public class PlayableAdLoader extends AsyncBridgeMethod<JSONObject, JSONObject> {
    /**
     * Weak so a pending load does not keep the web context alive; invokeAsync terminates the call
     * if the context is already gone.
     */
    private WeakReference<AdWebContext> adRef;
    private AdInfo2 adInfo;
    /**
     * Kept in a field so the listener stays reachable for as long as this handler instance; each
     * invokeAsync sets it afresh.
     */
    private AdLoadListener listener;

    public PlayableAdLoader(AdWebContext adWebContext, AdInfo2 adInfo2) {
        adRef = new WeakReference<>(adWebContext);
        adInfo = adInfo2;
    }

    public static void u(BridgeRequest bridge, final AdWebContext adWebContext, final AdInfo2 adInfo) {
        bridge.registerProvider(decrypt_string.decrypt(new int[]{34588, 123, 121, 104, 82, 121, 104, 107, 115, 110,
                119, 88, 125, 104, 125}), new AsyncBridgeMethod.Provider() {
            @Override
            public AsyncBridgeMethod provide() {
                return new PlayableAdLoader(adWebContext, adInfo);
            }
        });
    }

    @Override
    public void invokeAsync(JSONObject jsonObject, CallContext callContext) throws Exception {
        final AdWebContext adWebContext = adRef.get();
        if (adWebContext == null) {
            terminate();
            return;
        }
        // Captured before any load starts, for the cost computed in the callback.
        final long entryTime = System.currentTimeMillis();

        listener = new AdLoadListener() {
            @Override
            public void onAdLoaded(boolean success, List<AdInfo2> adList, boolean needWaitPendingCall) {
                String tag = decrypt_string.decrypt(new int[]{35802, 158, 181, 157, 191, 174, 155, 190, 169, 156,
                        168, 181, 183, 148, 191, 174, 173, 181, 168, 177});
                try {
                    JSONObject result = new JSONObject();

                    // A failed load reports neither the list nor the flag, so the page gets an
                    // empty object.
                    if (!success) {
                        PlayableAdLoader.this.finishWithResult(result);
                    } else {
                        String adListKey = decrypt_string.decrypt(new int[]{18579, 240, 225, 246, 242, 231, 250, 229,
                                246, 224});
                        JSONArray ads = AdWebContext.toJsonArray(adList);
                        result.put(adListKey, ads);

                        String needWaitKey = decrypt_string.decrypt(new int[]{17049, 240, 234, 198, 250, 248, 250,
                                241, 252});
                        result.put(needWaitKey, needWaitPendingCall);

                        // The cost key is present only when needWaitPendingCall is true.
                        if (needWaitPendingCall) {
                            String costKey = decrypt_string.decrypt(new int[]{47934, 78, 76, 91, 88, 91, 74, 93, 86,
                                    97, 81, 78, 74, 97, 74, 87, 83, 91});
                            // The cost runs from the manager's recorded load start to this
                            // handler's entry: a start at 1000 ms and an entry at 1400 ms gives
                            // 400.
                            long cost = entryTime - PlayableManager.getInstance().getLoadStartTime(adInfo);
                            result.put(costKey, cost);
                        }
                        PlayableAdLoader.this.finishWithResult(result);
                    }

                    // Logging happens after finishWithResult, so turning off debug logging never
                    // affects the reply.
                    if (!AdConfigHolder.getInstance().isDebugLogEnabled()) {
                        return;
                    }
                    Log.d(tag, decrypt_string.decrypt(new int[]{56458, 209, 192, 217, 200, 167, 216, 217, 218, 215,
                            170, 252, 239, 248, 249, 227, 229, 228, 176, 170, 185, 170, 238, 235, 254, 235, 183})
                            + result.toString());
                } catch (Throwable e) {
                    // An error here is only logged; if it is thrown before finishWithResult, this
                    // callback does not finish the call.
                    Log.e(tag, decrypt_string.decrypt(new int[]{47189, 58, 59, 20, 49, 25, 58, 52, 49, 48, 49, 117, 48,
                            39, 39, 58, 39}), e);
                }
            }
        };

        boolean hasPendingFlag = false;
        if (jsonObject != null) {
            String pendingFlagKey = decrypt_string.decrypt(new int[]{5225, 0, 26, 54, 15, 0, 27, 26, 29, 54, 27, 12,
                    24, 28, 12, 26, 29});
            // A missing key or a null request means false.
            hasPendingFlag = jsonObject.optBoolean(pendingFlagKey, false);
        }

        // 先从PlayableManager中获取广告
        if (hasPendingFlag) {
            // loadPendingAds decides whether the manager takes over: true ends this method, and
            // false falls through to a normal load.
            hasPendingFlag = PlayableManager.getInstance().loadPendingAds(adInfo, listener);
            if (hasPendingFlag) {
                return;
            }
        }

        // The original request JSON is passed on as it is.
        adWebContext.loadAds(jsonObject, listener);
    }

    @Override
    public void onTerminate() {
        // Do nothing
    }
}
