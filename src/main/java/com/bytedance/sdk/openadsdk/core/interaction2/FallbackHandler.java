/*
 * Fallback click path that settles the URL and flags on the shared controller, then runs
 * dispatchAction with overlay off. An active controller keeps its landing URL and marks flags in
 * the map. An inactive one picks between the landing URL and the ad-source identity by
 * AdCheckHelper.isValid and writes that choice back to the controller.
 */
package com.bytedance.sdk.openadsdk.core.interaction2;

import com.bytedance.sdk.openadsdk.bridge.view.AdRenderInfo;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.common.decrypt_string;

import java.util.Map;

public class FallbackHandler extends TimeTracker {
    /**
     * When true, the first map flag is set for an active controller even if its render info is not
     * an AdRenderInfo.
     */
    public boolean playable = false; // 变量：是否可播放

    public FallbackHandler() {
        super();
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    @Override
    public boolean handleAction(Map<String, Object> map) {
        String url = controller.getLandingUrl();
        boolean renderState = false; // 变量：渲染状态
        boolean interactive = false; // 变量：交互状态
        boolean adValid = false; // 变量：广告有效性
        // In the active branch adValid and renderState stay false. So dispatchAction opens with
        // ready false, and its type-2 block check cannot produce false.
        if (controller.isActive()) {
            Object renderer = controller.getRenderInfo();
            if (renderer instanceof AdRenderInfo || playable) {
                map.put(decrypt_string.decrypt(new int[]{24863, 118, 108, 64, 113, 122, 122, 123, 64, 109, 122, 111, 112, 109, 107, 64, 124, 115, 118, 124, 116, 64, 125, 106, 107, 107, 112, 113}), true);
            }
            interactive = controller.isInteractive();
            map.put(decrypt_string.decrypt(new int[]{49145, 146, 156, 128, 166, 150, 137, 156, 151, 166, 143, 144, 157, 156, 150, 166, 157, 156, 141, 152, 144, 149, 166, 137, 152, 158, 156, 166, 157, 144, 139, 156, 154, 141}), true);
            adValid = false;
            renderState = false;
        } else {
            // In the inactive branch a valid ad uses the landing URL with ready true, and an
            // invalid one uses the identity with ready false. Interactive and tracking are true in
            // both cases.
            boolean valid = AdCheckHelper.isValid(adInfo); // 变量：广告有效性
            url = valid ? controller.getLandingUrl() : AdIdUtils.getIdentity(controller.getAdSource());
            adValid = valid;
            controller.setUrl(url);
            controller.setPlayableFlag(valid);
            interactive = true;
            renderState = true;
        }
        // 应用视图标识
        applyViewTag(map);
        // Reward data is written into the same map before dispatch, so dispatchAction sees it.
        actionHandler.applyLiveRewardTime(adInfo, map);
        // 输出处理结果
        return !actionHandler.dispatchAction(map, adValid, url, interactive, renderState, false);
    }
}
