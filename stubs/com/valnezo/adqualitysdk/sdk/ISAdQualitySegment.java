// Stand-in for the ad quality SDK's user segment.
package com.valnezo.adqualitysdk.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class ISAdQualitySegment {
    private final JSONObject data;

    private ISAdQualitySegment(JSONObject data) {
        this.data = data;
    }

    public JSONObject toJson() {
        return data;
    }

    public static final class Builder {
        private final JSONObject data = new JSONObject();

        private Builder put(String key, Object value) {
            try {
                data.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public Builder setSegmentName(String name) {
            return put("name", name);
        }

        public Builder setAge(int age) {
            return put("age", age);
        }

        public Builder setGender(String gender) {
            return put("gender", gender);
        }

        public Builder setLevel(int level) {
            return put("level", level);
        }

        public Builder setInAppPurchasesTotal(double total) {
            return put("iapt", total);
        }

        public Builder setIsPaying(boolean paying) {
            return put("paying", paying);
        }

        public Builder setUserCreationDate(long date) {
            return put("ucd", date);
        }

        public Builder setCustomData(String key, String value) {
            return put("custom_" + key, value);
        }

        public ISAdQualitySegment build() {
            return new ISAdQualitySegment(data);
        }
    }
}
