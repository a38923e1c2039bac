/*
 * Interactive popup strategy for material kind 4. It shows the shared default popup through
 * showDefault and takes its availability straight from the inherited interactive flag. Its tip
 * text is a JSON object with one decoded key and value, and its ratio of 0.85 is above the 0.75 of
 * the count and countdown strategies.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动奖励策略实现
 * <p>
 * 作用：
 * - 根据 interactive 标记判断是否可用
 * - 通过 {@link #showAndGetResult(RewardCallback)} 展示奖励提示弹窗
 * - 负责根据用户交互结果回调给上层
 */
public class RewardInteractStrategy extends RewardComponent {

    public RewardInteractStrategy(Activity activity, Config config, MaterialItem materialItem) {
        super(activity, config, materialItem);
    }


    @Override
    public float getRatio() {
        return 0.85f;
    }

    /**
     * 构造 JSON 配置
     *
     * @return JSON 字符串
     */
    @Override
    public String getTipText() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException only prints its stack trace and leaves the object empty, so the
            // method returns "{}" rather than null.
            jsonObject.put(decrypt_string.decrypt(new int[]{43795, 114, 127, 118, 97, 103, 76, 103, 122, 103, 127, 118}), decrypt_string.decrypt(new int[]{8851, 94545, 93341, 93185, 94267, 94588, 93302, 113173, 94533, 88860, 94394}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 当前策略是否可用
     *
     * @return true 表示满足条件可展示奖励提示弹窗
     */
    @Override
    public boolean isAvailable() {
        // 实现广告是否可用的逻辑
        return interactive;
    }

    /**
     * 展示奖励弹窗并返回结果
     *
     * @param callback 用户操作回调(关闭/继续)
     * @return 弹窗展示结果
     */
    @Override
    public PopupResult showAndGetResult(RewardCallback callback) {
        return super.showDefault(callback);
    }

    /**
     * 恒返回 4
     */
    @Override
    public int getType() {
        return 4;
    }
}
