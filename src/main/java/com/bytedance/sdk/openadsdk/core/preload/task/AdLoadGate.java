/*
 * Base for gates that decide whether an ad may load or preload. A handler injects context, ad and
 * the enabled flag through the setters. checkAndPrepare then applies its guards, shows a toast
 * when there is no network, calls the subclass's prepareTask and records success in LoadState.
 * canPreload separately judges preloading from the ad's preload mode, the network type and the
 * video size.
 */
package com.bytedance.sdk.openadsdk.core.preload.task;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.ResUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo;
import com.common.decrypt_string;

/**
 * 广告加载门控
 * 用于控制广告是否可以加载/预加载
 */
public abstract class AdLoadGate {

    /** 上下文 */
    public Context context;

    /** 广告信息 */
    public AdInfo2 adInfo;

    /** 类型 */
    public int type;

    /** 是否启用 */
    public boolean enabled = true;

    /**
     * Read by AdActionHandler.buildResultJson for its log payloads.
     */
    public int getType() {
        return type;
    }

    /**
     * 是否可以预加载
     */
    public boolean canPreload() {
        int networkType = NetworkUtils.getNetworkType(context);
        if (adInfo == null) {
            return false;
        }

        // Mode -1 allows preloading unless AdConfigHolder blocks the network type. Mode 0 never
        // allows it, mode 2 allows any network except type 4, and mode 3 always allows it. Any
        // other mode needs an unblocked network and a video size above the threshold.
        switch (AdConfigUtils.getPreloadMode(adInfo)) {
            case -1:
                return !(AdConfigHolder.getInstance().isNetworkBlocked(networkType));
            case 0:
                return false;
            case 2:
                if (networkType == 4) {
                    return false;
                }
                break;
            case 3:
                break;
            default:
                if (AdConfigHolder.getInstance().isNetworkBlocked(networkType)) {
                    return false;
                }
                AdVideoInfo video = adInfo.getReportInfo();
                // Unknown or non-positive sizes count as 104857600 bytes, so with a threshold of
                // 52428800 such ads still pass.
                long videoSize = video != null && video.getFileSize() > 0 ? video.getFileSize() : 100 * 1024 * 1024;
                if (videoSize <= AdConfigUtils.getSizeThreshold(adInfo)) {
                    return false;
                }
                break;
        }
        return true;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAdInfo(AdInfo2 adInfo) {
        this.adInfo = adInfo;
    }

    /** 设置是否启用 */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** 检查环境并准备 */
    public boolean checkAndPrepare() {
        // A missing ad or context passes without calling prepareTask, and a disabled gate fails.
        if (adInfo == null || context == null) {
            return true;
        }

        if (!enabled) {
            return false;
        }

        // Having no network only shows a toast, and preparation still runs.
        boolean notAvailable = NetworkUtils.getNetworkType(context) == 0;
        if (notAvailable) {
            try {
                String prompt = ResUtils.getString(
                        context,
                        decrypt_string.decrypt(new int[]{7426, 118, 118, 93, 108, 109, 93, 108, 103, 118, 117, 109, 112, 105})
                );
                Toast.makeText(context, prompt, Toast.LENGTH_SHORT).show();
            } catch (Throwable ignored) {
            }
        }

        // On success, LoadState.prepared and active are set. On failure they are left as they
        // were.
        boolean pass = prepareTask();
        if (pass) {
            LoadState.prepared = true;
            LoadState.active = true;
        }
        return pass;
    }

    /** 执行任务准备 */
    public abstract boolean prepareTask();
}
