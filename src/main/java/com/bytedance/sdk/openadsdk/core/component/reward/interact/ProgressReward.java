/*
 * Progress-style reward popup that uses the template dialog flow in showDialog and reports type 2
 * and a 0.75 ratio. It is offered only when a config switch for the ad is on, rewardNum parses to
 * a non-zero integer and extraData is non-empty. buildJson packs rewardName, rewardNum and
 * extraData into one JSON object.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressReward extends RewardComponent {

    public ProgressReward(Activity activity,
                          AdInfo2 adModel,
                          MaterialItem adInfo) {
        super(activity, adModel, adInfo);
    }

    @Override
    public PopupResult showAndGetResult(RewardCallback callback) {
        return showDialog(callback);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean isAvailable() {
        if (!AdConfigs.isProgressRewardEnabled(adModel)) return false;
        boolean valid = false;
        try {
            // Any parse failure, including a null or non-numeric rewardNum, leaves valid false;
            // "0" also gives false, while "3" gives true.
            valid = Integer.parseInt(rewardNum) != 0;
        } catch (Exception e) {
        }
        return valid
                && !TextUtils.isEmpty(rewardNum)
                && !TextUtils.isEmpty(extraData);
    }

    @Override
    public String buildJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The first key holds rewardName wrapped between two fixed strings; the last key holds
            // it raw.
            jsonObject.put(decrypt_string.decrypt(new int[]{55144, 9, 4, 13, 26, 28, 55, 28, 1, 28, 4, 13}),
                    new StringBuilder().append(decrypt_string.decrypt(new int[]{9041, 89526, 89532, 109203, 87130, 113})).append(rewardName).append(decrypt_string.decrypt(new int[]{1125, 22, 69, 87946, 100306, 89074, 89395, 87764})).toString());
            jsonObject.put(decrypt_string.decrypt(new int[]{48205, 35, 56, 32, 47, 40, 63}), rewardNum);
            jsonObject.put(decrypt_string.decrypt(new int[]{51788, 34, 57, 33, 46, 41, 62, 19, 57, 34, 37, 56}), extraData);
            jsonObject.put(decrypt_string.decrypt(new int[]{2032, 130, 149, 157, 145, 153, 158, 175, 132, 153, 157, 149}), rewardName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public float getRatio() {
        return 0.75f;
    }
}
