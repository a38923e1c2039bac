/*
 * Runs a splash ad load in one of five modes (0-4) by combining a request through SplashFetcher
 * with a load through SplashLoadController, then forwards what they report to the caller's
 * callback. Each loader reports a SplashDataSource through onResult and a SplashInfo through
 * onInfo. The mode decides whether the loaders run alone, one after the other, or side by side. In
 * the side-by-side modes the fields currentResult and cachedInfo let the controller's type and
 * expire time reach the fetcher's result, whichever of the two arrives first. Static helpers
 * decide whether a request may skip the controller, and they expose the loader's private state to
 * other code.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.loader;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.model.slot.AdSlot;
import com.bytedance.sdk.openadsdk.core.adconfig.EventRecord2;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashLoadContext;
import com.bytedance.sdk.openadsdk.core.component.splash.load.SplashFetcher;
import com.bytedance.sdk.openadsdk.core.component.splash.load.SplashLoadController;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashDataSource;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.common.decrypt_string;

public class SplashLoader {
    private SplashRequest request;//请求参数
    private Callback<SplashDataSource,SplashInfo> callback;//返回
    /**
     * Result last delivered by SplashFetcher in modes 2 and 3. It is kept so that a controller
     * onInfo arriving later can stamp its type and expire time onto it.
     */
    private SplashDataSource currentResult;
    /**
     * Info last delivered by SplashLoadController in modes 2 and 3. It is kept so that a fetcher
     * result arriving later can take its type and expire time.
     */
    private SplashInfo cachedInfo;
    private SplashLoadContext adContext;
    public volatile boolean firstLoaded;//SplashFetcher已回调onInfo
    public volatile boolean secondLoaded;//SplashLoadController已回调onInfo
    /**
     * Both mode 3 onResult handlers check and set this flag, so the caller's onResult fires at
     * most once, for whichever loader answers first.
     */
    public volatile boolean dispatched;//任一结果已执行，都为true

    /**
     * A null request or callback leaves every field unset, which makes loadStage return at once.
     * adContext is not checked and is handed to SplashLoadController as given.
     */
    public SplashLoader(SplashRequest request, Callback<SplashDataSource,SplashInfo> callback, SplashLoadContext adContext) {
        if (request == null || callback == null) {
            return;
        }
        this.request = request;
        this.callback = callback;
        this.adContext = adContext;
    }

    //按模式0-4组合SplashFetcher与SplashLoadController两种加载
    public void loadStage(int i) {
        if (this.request == null || callback == null) {
            return;
        }
        // The same tag and message go to both LogUtils and LogManager, and the message ends with
        // the mode number.
        String tag = decrypt_string.decrypt(new int[]{64994, 177, 146, 142, 131, 145, 138, 189, 164, 151, 142, 142, 174, 139, 140, 137});
        String msg = decrypt_string.decrypt(new int[]{9899, 199, 196, 202, 207, 234, 207, 139, 255, 210, 219, 206, 139}) + i;
        LogUtils.log(tag, msg);
        LogManager.logVerbose(tag, msg);
        switch (i) {
            // Mode 0: only the fetcher runs, and it reports straight to the caller's callback.
            case 0:
                new SplashFetcher().requestSplash(request, callback);
                break;
            // Mode 1: the controller runs first and its result goes straight to the caller. On
            // each onInfo call, a non-null info writes its type and expire time into the request,
            // and then the fetcher is started with that request and reports directly to the
            // caller.
            case 1:
                new SplashLoadController(adContext).loadSplash(request, new Callback() {
                    @Override
                    public void onResult(Object o) {
                        callback.onResult((SplashDataSource) o);
                    }

                    @Override
                    public void onInfo(Object info) {
                        if(info!=null&&request!=null){
                            request.setType(((SplashInfo) info).getType());
                            request.setExpireTime(((SplashInfo) info).getExpireTime());
                        }
                        new SplashFetcher().requestSplash(request, callback);
                    }
                });
                break;
            // Mode 2: the fetcher always starts. The controller also starts unless isAllowed
            // passes for the request's slot and event record, and each loader forwards both its
            // result and its info to the caller.
            case 2:
                new SplashFetcher().requestSplash(request, new Callback() {
                    @Override
                    public void onResult(Object o) {
                        // The result is stored so that a controller info arriving later can update
                        // it. If the controller info came first, its type and expire time are
                        // copied here before forwarding.
                        currentResult = (SplashDataSource) o;
                        if (cachedInfo != null && o != null) {
                            ((SplashDataSource) o).setType(cachedInfo.getType());
                            ((SplashDataSource) o).setExpireTime(cachedInfo.getExpireTime());
                        }
                        LogManager.logVerbose(decrypt_string.decrypt(new int[]{3970, 209, 242, 238, 227, 241, 234, 221, 196, 247, 238, 238, 206, 235, 236, 233}), decrypt_string.decrypt(new int[]{19271, 69849, 77489, 80174, 77534, 72167, 115770, 76119, 72152, 103, 46, 52, 4, 38, 36, 47, 34, 103}) + ((SplashDataSource) o).getStatus());
                        callback.onResult((SplashDataSource) o);
                    }

                    @Override
                    public void onInfo(Object info) {
                        LogManager.logVerbose(decrypt_string.decrypt(new int[]{30594, 209, 242, 238, 227, 241, 234, 221, 196, 247, 238, 238, 206, 235, 236, 233}), decrypt_string.decrypt(new int[]{33280, 121246, 124918, 127081, 124825, 118944, 68989, 121649, 69413, 32}));
                        callback.onInfo((SplashInfo) info);
                    }
                });
                // When isAllowed is true, the fetcher handles the request alone and no controller
                // load is made.
                if (isAllowed(request != null ? request.getAdSlot() : null,
                        request != null ? request.getEventRecord() : null)) {
                    break;
                }
                new SplashLoadController(adContext).loadSplash(request, new Callback() {
                    @Override
                    public void onResult(Object o) {
                        LogManager.logVerbose(decrypt_string.decrypt(new int[]{33053, 78, 109, 113, 124, 110, 117, 66, 91, 104, 113, 113, 81, 116, 115, 118}), decrypt_string.decrypt(new int[]{18336, 80051, 72952, 79305, 74297, 70912, 116957, 75184, 70975, 128, 201, 211, 227, 193, 195, 200, 197, 128})+((SplashDataSource) o).getStatus());
                        callback.onResult((SplashDataSource) o);
                    }

                    @Override
                    public void onInfo(Object o) {
                        // The info is cached and also applied to any fetcher result already
                        // stored. So whichever of the two arrives second, the forwarded result
                        // ends up with the controller's type and expire time.
                        cachedInfo=(SplashInfo) o;
                        LogManager.logVerbose(decrypt_string.decrypt(new int[]{19108, 247, 212, 200, 197, 215, 204, 251, 226, 209, 200, 200, 232, 205, 202, 207}),decrypt_string.decrypt(new int[]{29449, 68634, 75857, 65888, 71312, 74153, 130164, 76344, 130604, 41, 41}));
                        if (currentResult != null && o != null) {
                            currentResult.setType(((SplashInfo) o).getType());
                            currentResult.setExpireTime(((SplashInfo) o).getExpireTime());
                        }
                        callback.onInfo((SplashInfo) o);
                    }
                });
                break;
            // Mode 3: both loaders start at once and race. The first onResult wins and the later
            // one is dropped. onInfo reaches the caller only after both loaders have reported
            // info, and it carries the info of whichever reported second.
            case 3:
                new SplashFetcher().requestSplash(request, new Callback() {
                    @Override
                    public void onResult(Object result) {
                        currentResult = (SplashDataSource) result;
                        // currentResult is stored even when this result is dropped, so a later
                        // controller info still updates it.
                        if (dispatched) return;//双发控制
                        if (cachedInfo != null && result != null) {
                            ((SplashDataSource) result).setType(cachedInfo.getType());
                            ((SplashDataSource) result).setExpireTime(cachedInfo.getExpireTime());
                        }
                        dispatched = true;
                        callback.onResult((SplashDataSource) result);
                    }

                    @Override
                    public void onInfo(Object info) {
                        // Each side sets its own flag and then checks the other's. Example:
                        // controller info arrives first, so secondLoaded is true while firstLoaded
                        // is false, and nothing is sent. Fetcher info then arrives, sees
                        // secondLoaded, and forwards the fetcher's info.
                        firstLoaded = true;
                        if (secondLoaded) {
                            callback.onInfo((SplashInfo) info);
                        }
                    }
                });

                new SplashLoadController(adContext).loadSplash(request, new Callback() {
                    @Override
                    public void onResult(Object o) {
                        // Unlike the fetcher's result, the controller's result is forwarded
                        // without copying cached info onto it.
                        if (dispatched) return;
                        dispatched = true;
                        callback.onResult((SplashDataSource) o);
                    }

                    @Override
                    public void onInfo(Object o) {
                        cachedInfo = (SplashInfo) o;
                        if (currentResult != null && o != null) {
                            currentResult.setType(((SplashInfo) o).getType());
                            currentResult.setExpireTime(((SplashInfo) o).getExpireTime());
                        }
                        secondLoaded = true;
                        if (firstLoaded) {
                            callback.onInfo((SplashInfo) o);
                        }
                    }
                });
                break;
            // Mode 4: only the controller runs, and both callbacks pass straight through. Any
            // other mode value does nothing.
            case 4:
                new SplashLoadController(adContext).loadSplash(request, new Callback() {
                    @Override
                    public void onResult(Object o) {
                        callback.onResult((SplashDataSource) o);
                    }

                    @Override
                    public void onInfo(Object o) {
                        callback.onInfo((SplashInfo) o);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Returns false when either argument is null, the slot payload is empty, or the record already
     * has a retryCount above zero. Only a first attempt that carries a payload passes.
     */
    public static boolean isValid(AdSlot adSlot, EventRecord2 eventRecord) {
        if (adSlot == null || eventRecord == null ||
                TextUtils.isEmpty(adSlot.getPayload()) || eventRecord.retryCount > 0) {
            return false;
        }
        return true;

    }

    /**
     * This also requires the bit with value 8 in the cached settings retry count. Example: 12
     * (binary 1100) gives 12 & 8 = 8 and passes, while 7 (0111) gives 0 and fails.
     */
    public static boolean isAllowed(AdSlot adSlot, EventRecord2 eventRecord) {

        if (!isValid(adSlot, eventRecord) ||
                (SettingsCache.getInstance().getRetryCount() & 8) != 8) {
            return false;
        }
        return true;

    }

    /**
     * These static accessors read or write a loader's private fields. The loader passed in must be
     * non-null, and each setter returns the value it assigns.
     */
    public static SplashRequest getRequest(SplashLoader splashLoader){
        return splashLoader.request;
    }

    public static SplashDataSource getResult(SplashLoader splashLoader){
        return splashLoader.currentResult;
    }

    public static Callback getCallback(SplashLoader splashLoader){
        return splashLoader.callback;
    }

    public static SplashDataSource setResult(SplashLoader splashLoader,SplashDataSource splashDataSource){
        return splashLoader.currentResult=splashDataSource;
    }

    public static SplashInfo setCachedInfo(SplashLoader splashLoader,SplashInfo splashInfo){
        return splashLoader.cachedInfo=splashInfo;
    }

    public static SplashInfo getCachedInfo(SplashLoader splashLoader){
        return splashLoader.cachedInfo;
    }
}
