/*
 * Reward-count popup strategy for material kind 3. It reads a reward count and a threshold from
 * the material item's JSON and shows the shared default popup through showDefault. On reward it
 * passes the count to the callback before closing the ad. isAvailable allows the popup only while
 * the item is not marked clickable and showCount is below the threshold; grantReward sets that
 * mark, so an item that has been granted is no longer available.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖励数策略实现
 *
 * 作用：
 * - 根据物料配置的奖励数与阈值判断是否可用
 * - 通过 {@link #showAndGetResult(RewardCallback)} 展示奖励提示弹窗
 * - 负责根据用户交互结果回调给上层
 */
public class RewardCountStrategy extends RewardComponent {
    /**
     * Reward count read from the material JSON. It stays 0 when the item or its JSON is null or
     * the key is missing, because optInt then returns 0.
     */
    private int RewardCount;

    /**
     * Upper bound for showCount. A missing value gives 0, which makes isAvailable false.
     */
    private int rewardThreshold;

    public RewardCountStrategy(Activity activity, Config config, MaterialItem materialItem) {
        super(activity, config, materialItem);

        if (this.materialItem != null){
            JSONObject json = this.materialItem.getJson();
            if (json != null) {
                RewardCount = json.optInt(decrypt_string.decrypt(new int[]{43882, 24, 15, 14, 31, 9, 15, 53, 30, 3, 7, 15}));
                rewardThreshold = json.optInt(decrypt_string.decrypt(new int[]{34693, 247, 224, 225, 240, 230, 224, 218, 225, 240, 247, 228, 241, 236, 234, 235}));
            }
        }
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
            jsonObject.put(decrypt_string.decrypt(new int[]{53612, 13, 0, 9, 30, 24, 51, 24, 5, 24, 0, 9}), decrypt_string.decrypt(new int[]{37110, 127131, 116074, 70465, 118625, 115286, 65769, 123535, 128949}));
            // The count is joined with a decoded suffix, so this value is stored as a string, not
            // a number.
            jsonObject.put(decrypt_string.decrypt(new int[]{43337, 59, 44, 45, 60, 42, 44, 22, 61, 32, 36, 44}), RewardCount  + decrypt_string.decrypt(new int[]{41019, 72}));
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
        if (materialItem != null) {
            // grantReward marks the item clickable, so an item that has been granted is refused
            // here before any count check.
            if (materialItem.isClickable()) {
                return false;
            }
        }
        // 实现广告是否可用的逻辑
        if (RewardCount > 0 && rewardThreshold > 0 && showCount < rewardThreshold) {
            return true;
        }

        return false;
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

    @Override
    public void bindDialog(RewardDialog dialog) {
    }

    @Override
    public void grantReward(RewardCallback callback) {
        // The callback first receives the reward count and then closeAd, and the item is marked
        // clickable between the two. A null callback still leaves the mark set.
        if (callback != null) {
            callback.onRewardGranted(RewardCount);
        }
        materialItem.setClickable(true);
        if (callback != null) {
            callback.closeAd();
        }
    }

    /**
     * 恒返回 3
     */
    @Override
    public int getType() {
        return 3;
    }
}
