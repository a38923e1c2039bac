/*
 * Timed reward popup whose settings are read once in the constructor from a nested object in the
 * material payload: a count, an amount, a label and a link. It is offered only when both count and
 * amount are non-zero. It uses the template dialog flow in showDialog and reports type 6.
 * buildJson turns the four values into JSON, choosing a display text from label and link.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedReward extends RewardComponent {
    private int rewardCount;
    private int rewardAmount;
    private String label;
    private String link;

    public TimedReward(Activity activity,
                       AdInfo2 adModel,
                       MaterialItem adInfo) {
        super(activity, adModel, adInfo);
        JSONObject payload = adInfo.getPayload();
        // Without a payload both ints stay 0 and both strings stay null, so isAvailable returns
        // false.
        if (payload == null) return;
        JSONObject timedReward = payload.optJSONObject(decrypt_string.decrypt(new int[]{1400, 27, 23, 13, 8, 23, 22}));
        if (timedReward != null) {
            // optInt gives 0 and optString gives an empty string for absent keys.
            rewardCount = timedReward.optInt(decrypt_string.decrypt(new int[]{22379, 10, 6, 4, 30, 5, 31}));
            rewardAmount = timedReward.optInt(decrypt_string.decrypt(new int[]{42394, 238, 242, 232, 255, 233, 242, 245, 246, 254}));
            label = timedReward.optString(decrypt_string.decrypt(new int[]{43080, 59, 60, 41, 58, 60, 23, 60, 33, 37, 45}));
            link = timedReward.optString(decrypt_string.decrypt(new int[]{21840, 53, 40, 32, 57, 34, 53, 15, 36, 57, 61, 53}));
        }
    }

    @Override
    public PopupResult showAndGetResult(RewardCallback callback) {
        return showDialog(callback);
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public boolean isAvailable() {
        // Count 3 with amount 0, for example, makes the popup unavailable.
        return rewardCount != 0 && rewardAmount != 0;
    }

    @Override
    public String buildJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The count is stored as a number; the amount is wrapped between two fixed strings.
            jsonObject.put(decrypt_string.decrypt(new int[]{46427, 58, 54, 52, 46, 53, 47}), rewardCount);
            jsonObject.put(decrypt_string.decrypt(new int[]{56283, 175, 179, 169, 190, 168, 179, 180, 183, 191}),
                    new StringBuilder().append(decrypt_string.decrypt(new int[]{34173, 125852})).append(rewardAmount).append(decrypt_string.decrypt(new int[]{62846, 107581, 108177, 98390})).toString());
            String prefix = decrypt_string.decrypt(new int[]{26658, 69419, 68970, 69437, 125393});
            // Combines label and link, falling back to a default text when both are empty
            String text;
            // Four cases: only a link gives prefix plus link, neither gives the fixed default,
            // only a label gives prefix plus label, and both give label and link joined between
            // fixed strings.
            if (TextUtils.isEmpty(label)) {
                text = !TextUtils.isEmpty(link) ? prefix + link : decrypt_string.decrypt(new int[]{26864, 127094, 80678, 79779, 68885, 124295, 195, 192, 80630, 130159, 80245, 69625, 69048});
            } else {
                text = !TextUtils.isEmpty(link) ? new StringBuilder().append(decrypt_string.decrypt(new int[]{63629, 106372, 105925, 106386})).append(label).append(decrypt_string.decrypt(new int[]{12339, 111040})).append(link).toString() : prefix + label;
            }
            // A null label, possible only without a payload, removes the key, since JSONObject.put
            // with a null value drops it.
            jsonObject.put(decrypt_string.decrypt(new int[]{5026, 209, 214, 195, 208, 214, 253, 214, 203, 207, 199}), label);
            jsonObject.put(decrypt_string.decrypt(new int[]{40683, 142, 147, 155, 130, 153, 142, 180, 159, 142, 147, 159}), text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public float getRatio() {
        return 0.55f;
    }
}
