/*
 * Holds the data passed along when a reward ad is shown: ad id, limit, enabled flag, reward id
 * array, finished flag and token. RewardAdInfoBuilder builds it and takes the token from a
 * RewardInfoProvider. toJson writes the six fields and the JSON-string constructor reads them
 * back, in the same field order. In both, each field has its own try block, and a failure stops
 * the work, so later fields are left out of the JSON or keep their defaults.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown2;

import com.bytedance.sdk.openadsdk.core.component.reward.dialog.loading.RewardInfoProvider;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于记录和传递展示广告所需信息
 */
public class RewardAdInfo {

    public String adId;

    public int limit;

    public boolean enabled;

    /**
     * May be null when built without setRewardIds or parsed without that key; toRewardMap then
     * catches the NullPointerException and returns an empty map.
     */
    public JSONArray rewardIds;

    public boolean finished;

    public String token;

    public String getToken() {
        return token;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isFinished() {
        return finished;
    }

    public Map<Integer, Boolean> toRewardMap() {
        Map<Integer, Boolean> map = new HashMap<>();
        try {
            for (int i = 0; i < rewardIds.length(); i++) {
                // Each entry is unboxed as an Integer, and a non-Integer entry throws and ends the
                // loop with the ids added so far. For example, [1, 2, 2] gives {1=true, 2=true},
                // since duplicates collapse into one key.
                map.put((int) rewardIds.get(i), true);
            }
        } catch (Exception e) {
        }
        return map;
    }

    public String getAdId() {
        return adId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A failed put returns the object with only the keys written so far, so field order
            // decides what survives.
            json.put(decrypt_string.decrypt(new int[]{62287, 34, 42, 59, 46, 16, 34, 43, 122}), adId);
        } catch (Exception e) {
            return json;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{58858, 137, 133, 132, 153, 159, 135, 143, 181, 158, 131, 135, 143}), limit);
        } catch (Exception e) {
            return json;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{40370, 219, 193, 237, 196, 219, 214, 215, 221, 237, 209, 221, 223, 194, 222, 215, 198, 215, 214}), enabled);
        } catch (Exception e) {
            return json;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{53330, 32, 55, 37, 51, 32, 54, 13, 36, 55, 32, 59, 52, 43, 13, 51, 32, 32, 51, 43}), rewardIds);
        } catch (Exception e) {
            return json;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{31481, 144, 138, 166, 148, 140, 141, 156}), finished);
        } catch (Exception e) {
            return json;
        }
        try {
            // The token is written last, and a failure here falls through to the same return.
            json.put(decrypt_string.decrypt(new int[]{36382, 110, 114, 127, 103, 65, 127, 121, 127, 119, 112, 65, 109, 106, 108, 119, 112, 121}), token);
        } catch (Exception e) {
        }
        return json;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private RewardAdInfo(String adId, int limit, boolean enabled, JSONArray rewardIds, boolean finished, RewardInfoProvider provider) {
        this.adId = adId;
        this.limit = limit;
        this.enabled = enabled;
        this.rewardIds = rewardIds;
        this.finished = finished;
        // provider must be non-null; calling build() without setProvider throws
        // NullPointerException here.
        this.token = provider.getToken();
    }

    public RewardAdInfo(String json) {
        try {
            // Invalid JSON throws here, and the outer catch leaves every field at its Java default
            // (null, 0 or false).
            JSONObject jsonObject = new JSONObject(json);
            try {
                // Each opt getter returns a default instead of throwing when a key is missing, so
                // a missing key does not stop the fields after it.
                adId = jsonObject.optString(decrypt_string.decrypt(new int[]{24438, 27, 19, 2, 23, 41, 27, 18, 67}));
            } catch (Exception e) {
                return;
            }
            try {
                limit = jsonObject.optInt(decrypt_string.decrypt(new int[]{5318, 165, 169, 168, 181, 179, 171, 163, 153, 178, 175, 171, 163}));
            } catch (Exception e) {
                return;
            }
            try {
                enabled = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{64484, 141, 151, 187, 146, 141, 128, 129, 139, 187, 135, 139, 137, 148, 136, 129, 144, 129, 128}));
            } catch (Exception e) {
                return;
            }
            try {
                // Null when the key is missing or not an array; toRewardMap then returns an empty
                // map.
                rewardIds = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{63962, 168, 191, 173, 187, 168, 190, 133, 172, 191, 168, 179, 188, 163, 133, 187, 168, 168, 187, 163}));
            } catch (Exception e) {
                return;
            }
            try {
                finished = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{63413, 220, 198, 234, 216, 192, 193, 208}));
            } catch (Exception e) {
                return;
            }
            try {
                token = jsonObject.optString(decrypt_string.decrypt(new int[]{47700, 36, 56, 53, 45, 11, 53, 51, 53, 61, 58, 11, 39, 32, 38, 61, 58, 51}));
            } catch (Exception e) {
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Unset builder fields keep Java defaults; the token is not a builder field and comes from the
     * provider when build() runs.
     */
    public static class RewardAdInfoBuilder {

        public String adId;

        public int limit;

        public boolean enabled;

        public JSONArray rewardIds;

        public boolean finished;

        public RewardInfoProvider provider;

        public RewardAdInfoBuilder setFinished(boolean finished) {
            this.finished = finished;
            return this;
        }

        public RewardAdInfo build() {
            // The builder's JSONArray is passed by reference, so the built object shares it with
            // the builder.
            return new RewardAdInfo(adId, limit, enabled, rewardIds, finished, provider);
        }

        public RewardAdInfoBuilder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public RewardAdInfoBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public RewardAdInfoBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public RewardAdInfoBuilder setRewardIds(Set<Integer> rewards) {
            // The set is copied into a new JSONArray in the set's iteration order, and that order
            // carries into toJson output.
            this.rewardIds = new JSONArray(rewards);
            return this;
        }

        public RewardAdInfoBuilder setProvider(RewardInfoProvider provider) {
            this.provider = provider;
            return this;
        }
    }
}
