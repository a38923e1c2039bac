/*
 * Countdown popup strategy for material kind 1. It shows the shared default popup through
 * showDefault and adds no availability check of its own. Its tip text is a JSON object with a
 * decoded text value, the inherited rewardCount as a number and one more decoded string, and
 * getRatio fixes its ratio at 0.75.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 倒计时奖励策略实现
 *
 * 作用：
 * - 通过 {@link #showAndGetResult(RewardCallback)} 展示奖励提示弹窗
 * - 负责根据用户交互结果回调给上层
 */
public class RewardCountdownStrategy extends RewardComponent {

    public RewardCountdownStrategy(Activity activity, Config config, MaterialItem materialItem) {
        super(activity, config, materialItem);
    }

    @Override
    public float getRatio() {
        return 0.75f;
    }

    /**
     * 构造 JSON 配置
     * @return JSON 字符串
     */
    @Override
    public String getTipText() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{23935, 30, 19, 26, 13, 11, 32, 11, 22, 11, 19, 26}), decrypt_string.decrypt(new int[]{45384, 81045, 116979, 76238, 123550, 124958, 123897, 81552, 123681}));
            // rewardCount is stored as a number here, unlike the count strategy, which appends a
            // suffix and stores a string.
            jsonObject.put(decrypt_string.decrypt(new int[]{15025, 223, 196, 220, 211, 212, 195}), rewardCount);
            jsonObject.put(decrypt_string.decrypt(new int[]{64010, 100, 127, 103, 104, 111, 120, 85, 127, 100, 99, 126}), decrypt_string.decrypt(new int[]{28963, 67825}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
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
     * 恒返回 1
     */
    @Override
    public int getType() {
        return 1;
    }
}
