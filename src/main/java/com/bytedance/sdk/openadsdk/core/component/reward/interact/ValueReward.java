/*
 * Value reward popup that takes its value from the ad's PlayableInfo. It is offered only when that
 * value is non-null, non-empty and not one fixed rejected string, and it uses the template dialog
 * flow with type 5 and ratio 0.6. buildJson reports the value and whether it parses to a non-zero
 * number.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.bytedance.sdk.openadsdk.core.adconfig.PlayableInfo;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class ValueReward extends RewardComponent {
    private String value;

    public ValueReward(Activity activity,
                       AdInfo2 adModel,
                       MaterialItem adInfo) {
        super(activity, adModel, adInfo);
        // adModel is dereferenced here, so it must be non-null; without PlayableInfo the value
        // stays null and isAvailable returns false.
        PlayableInfo playableInfo = adModel.getPlayableInfo();
        if (playableInfo != null) {
            value = playableInfo.getValue();
        }
    }

    @Override
    public PopupResult showAndGetResult(RewardCallback callback) {
        return showDialog(callback);
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public boolean isAvailable() {
        if (value == null) return false;
        if (value.equals(decrypt_string.decrypt(new int[]{61400, 232}))) return false;
        return !TextUtils.isEmpty(value);
    }

    @Override
    public String buildJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{39567, 253, 234, 235, 208, 255, 238, 236, 228, 208, 238, 226, 224, 250, 225, 251}),
                    value);
            boolean hasValue = false;
            try {
                // "0" and "0.0" give false, "12.5" gives true, and a non-numeric value leaves it
                // false.
                hasValue = Double.parseDouble(value) != 0;
            } catch (NumberFormatException e) {
            }
            jsonObject.put(decrypt_string.decrypt(new int[]{26730, 3, 25, 53, 14, 3, 25, 26, 6, 11, 19, 53, 31, 4, 3, 30}),
                    hasValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public float getRatio() {
        return 0.6f;
    }
}
