/*
 * Arbitrates between two load callbacks for a reward ad, a primary one and a fallback, so that at
 * most one of them gets onLoaded, and always on the main thread. Inputs arrive in any order: the
 * callback setters only store callbacks, while setListener, cancel, markPreloadReady and run
 * (fired by the delay that startTimeout posts) each record a state flag and then call tryFinish.
 * tryFinish decides from the shared flags whether a result can be delivered now. notifyResult then
 * lets only the first delivery through and releases the callback that lost.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.loader;

import com.bykv.vk.openvk.component.video.api.utils.ThreadUtils;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs2;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicBoolean;

public class RewardLoadTimeoutTask implements Runnable {

    /**
     * Set only by run, meaning the posted delay has elapsed; together with preloadReady it lets
     * the fallback be delivered before the load is done.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Flipped once by compareAndSet in notifyResult; it is the gate that stops a second result
     * from reaching onLoaded.
     */
    private final AtomicBoolean notified = new AtomicBoolean(false);
    private final AtomicBoolean resultSet = new AtomicBoolean(false);
    private final AtomicBoolean preloadReady = new AtomicBoolean(false);
    /**
     * Set by cancel and setListener; once true, tryFinish prefers the primary callback and never
     * takes the timeout-only branch.
     */
    private final AtomicBoolean done = new AtomicBoolean(false);
    private RewardLoadListener listener;
    private int resultCode;
    private String errorMessage;
    private BaseRewardLoader.LoadCallback primaryCallback;
    private BaseRewardLoader.LoadCallback fallbackCallback;
    private int resultType = -1; // 已通知的结果类型 -1=未通知, 1=主回调, 2=备用回调
    private AdConfigs2.ShowRule adConfig;

    public RewardLoadTimeoutTask(AdConfigs2.ShowRule adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Storing the primary does not call tryFinish, so it must be set before setListener or cancel
     * for that call to choose it.
     */
    public void setPrimaryCallback(BaseRewardLoader.LoadCallback callback) {
        LogUtils.log(decrypt_string.decrypt(new int[]{56798, 157, 177, 179, 174, 191, 172, 187, 159, 186, 145, 188, 180, 187,
                        189, 170}),
                decrypt_string.decrypt(new int[]{59616, 135, 133, 148, 192, 142, 133, 148, 151, 143, 146, 139}));
        this.primaryCallback = callback;
    }

    public void setFallbackCallback(BaseRewardLoader.LoadCallback callback){
        LogUtils.log(decrypt_string.decrypt(new int[]{14170, 25, 53, 55, 42, 59, 40, 63, 27, 62, 21, 56, 48, 63, 57, 46}),
                decrypt_string.decrypt(new int[]{62515, 84, 86, 71, 19, 80, 82, 80, 91, 86, 87}));
        this.fallbackCallback = callback;
    }

    /**
     * Marks the load done without touching the listener or error fields, so the error path in
     * tryFinish then sees whatever setListener last stored, or a null listener.
     */
    public void cancel() {
        done.set(true);
        tryFinish();
    }

    /**
     * The listener and error are only used when the load is done, no primary callback exists, the
     * preload is ready and no fallback is set.
     */
    public void setListener(RewardLoadListener listener, int errorCode, String errorMessage) {
        LogUtils.log(decrypt_string.decrypt(new int[]{17883, 152, 180, 182, 171, 186, 169, 190, 154, 191, 148, 185, 177, 190,
                        184, 175}),
                decrypt_string.decrypt(new int[]{24732, 242, 249, 232, 235, 243, 238, 247, 188, 249, 238, 238, 243, 238}));
        this.listener = listener;
        this.resultCode = errorCode;
        this.errorMessage = errorMessage;
        resultSet.set(true); // 标记已有结果
        done.set(true);
        tryFinish();
    }

    /**
     * Runs on the handler when the delay from startTimeout elapses, unless tryFinish removed it
     * first.
     */
    @Override
    public void run() {
        LogUtils.log(decrypt_string.decrypt(new int[]{45301, 182, 154, 152, 133, 148, 135, 144, 180, 145, 186, 151, 159, 144,
                150, 129}), decrypt_string.decrypt(new int[]{34890, 62, 35, 39, 47, 37, 63, 62}));
        started.set(true); // 标记执行开始
        tryFinish();
    }

    public void startTimeout() {
        LogUtils.log(decrypt_string.decrypt(new int[]{1066, 105, 69, 71, 90, 75, 88, 79, 107, 78, 101, 72, 64, 79, 73, 94}),
                decrypt_string.decrypt(new int[]{9645, 222, 217, 204, 223, 217}));
        // postDelayed takes milliseconds, so the config's getPriority value is the delay in ms
        // before run marks the task started.
        HandlerUtils.getHandler().postDelayed(this, adConfig.getPriority());
    }

    /**
     * Called when the fallback's cached ad can be used; re-running tryFinish lets a load that is
     * already done, or a timeout that already fired, finish now.
     */
    public void markPreloadReady() {
        preloadReady.set(true);
        tryFinish();
    }

    /**
     * 核心调度: 主回调优先；否则在预缓存就绪后使用备用回调，两者都没有时回调错误
     * */
    public void tryFinish() {
        // Once done, the primary wins even if the preload is ready, because its branch is checked
        // first.
        if (done.get()) {
            // 场景1：有主回调结果可用，立即通知
            if (primaryCallback != null) {
                // Removing this Runnable keeps run from firing later and re-entering tryFinish
                // after a result is chosen.
                HandlerUtils.getHandler().removeCallbacks(this);
                notifyResult(primaryCallback, 1);
            } else if (preloadReady.get()) {
                // 场景2：预缓存就绪，使用备用回调，没有时回调错误
                HandlerUtils.getHandler().removeCallbacks(this);
                if(fallbackCallback!=null){
                    notifyResult(fallbackCallback, 2);
                }else{
                    // This error path does not set notified, so the listener hears onError on each
                    // tryFinish call that reaches it.
                    if (listener != null) listener.onError(resultCode, errorMessage);
                }
            }
            // Done but with neither a primary nor a ready preload: nothing is delivered until
            // markPreloadReady calls tryFinish again.
            return;
        }

        // run已执行 + 预缓存就绪 → 立即使用预缓存 (不阻塞等待网络)
        if (started.get() && preloadReady.get()) {
            if (fallbackCallback != null) {
                notifyResult(fallbackCallback, 2);
            }
        }
    }

    /**
     * The int is the result type from the field comment above; whichever call wins the
     * compareAndSet fixes resultType and decides which callback is released.
     */
    private void notifyResult(BaseRewardLoader.LoadCallback callback, int i) {
        // 只允许第一个到达的结果执行回调
        if (notified.compareAndSet(false, true)) {
            LogUtils.log(decrypt_string.decrypt(new int[]{53832, 11, 39, 37, 56, 41, 58, 45, 9, 44, 7, 42, 34, 45, 43, 60}),
                    decrypt_string.decrypt(new int[]{32050, 94, 93, 83, 86, 102, 75, 66, 87, 8}) + i);
            resultType = i;
            // onLoaded always runs on the main thread, directly when already there, otherwise
            // posted to MainThreadHandler.
            if(ThreadUtils.isMainThread()){
                callback.onLoaded();
            }else{
                MainThreadHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded();
                    }
                });
            }
            // 选择了主回调(1)时,释放备用回调占用的资源
            if (i == 1 && fallbackCallback != null) {
                fallbackCallback.release();
            }
            // 选择了备用回调(2)时,释放主回调占用的资源
            if( i == 2 && primaryCallback != null ){
                primaryCallback.release();
            }
        }else{
            // 如果已经通知过了，但是进入了另一侧的缓存&回调流程。需要释放本次请求使用的资源。
            if(i != resultType){
                // Example: the fallback won (resultType 2) and the primary was released then; when
                // setListener later delivers the primary as type 1, 1 differs from 2 and the
                // primary's release is called again.
                callback.release();
            }
        }
    }
}
