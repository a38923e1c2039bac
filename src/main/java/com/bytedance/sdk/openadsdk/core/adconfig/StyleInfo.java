/*
 * Parses an ad's style block into an int type, an optional Rule and an optional Choice, each read
 * from the data object nested inside its own key. The static helpers take an AdInfo2, fetch its
 * StyleInfo and return 0, null or false when either is missing. isEnabled is true when the Rule
 * has a URL or the Choice has any non-empty text. Rule.isAllowed checks a view size in dp against
 * the rule's limits, and isSupportedVersion gates on the SDK version code.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class StyleInfo {
    private int type;
    private Rule rule;
    private Choice choice;

    /**
     * A null json leaves type 0 and both rule and choice null.
     */
    public StyleInfo(JSONObject json) {
        final String KEY_RULE = decrypt_string.decrypt(new int[]{9476, 97, 101, 119, 125, 91, 116, 104, 101, 125, 101, 102, 104, 97, 91, 103, 104, 109, 97, 106, 112});
        final String KEY_CHOICE = decrypt_string.decrypt(new int[]{35918, 43, 47, 61, 55, 17, 62, 34, 47, 55, 47, 44, 34, 43});
        final String KEY_DATA = decrypt_string.decrypt(new int[]{44672, 227, 239, 237, 240, 239, 238, 229, 238, 244, 243});
        final String KEY_TYPE = decrypt_string.decrypt(new int[]{61547, 24, 31, 18, 7, 14, 52, 8, 10, 31, 14, 12, 4, 25, 18});

        if (json == null) {
            return;
        }
        JSONObject data = json.optJSONObject(KEY_RULE);
        if (data != null) {
            // The Rule is created whenever its outer object exists, even if the inner data object
            // is missing. Rule(null) keeps zero ints and null strings, so hasUrl is false.
            rule = new Rule(data.optJSONObject(KEY_DATA));
        }
        data = json.optJSONObject(KEY_CHOICE);
        if (data != null) {
            choice = new Choice(data.optJSONObject(KEY_DATA));
        }

        type = json.optInt(KEY_TYPE);
    }

    /**
     * Returns 0 for a missing adInfo or StyleInfo, which is also the value when the type key was
     * absent, so callers cannot tell those cases apart.
     */
    public static int getType(AdInfo2 adInfo) {
        if (adInfo == null) {
            return 0;
        }
        StyleInfo styleInfo = adInfo.getStyleInfo();
        if (styleInfo == null) {
            return 0;
        }
        return styleInfo.type;
    }

    public static Rule getRule(AdInfo2 adInfo) {
        if (adInfo == null) {
            return null;
        }
        StyleInfo styleInfo = adInfo.getStyleInfo();
        if (styleInfo == null) {
            return null;
        }
        return styleInfo.rule;
    }

    public static Choice getChoice(AdInfo2 adInfo) {
        if (adInfo == null) {
            return null;
        }
        StyleInfo styleInfo = adInfo.getStyleInfo();
        if (styleInfo == null) {
            return null;
        }
        return styleInfo.choice;
    }

    public static boolean isEnabled(AdInfo2 adInfo) {
        if (adInfo == null) {
            return false;
        }
        StyleInfo styleInfo = adInfo.getStyleInfo();
        if (styleInfo == null) {
            return false;
        }

        // The Rule's URL is checked first. A rule with a URL enables the style whatever the Choice
        // holds.
        if (styleInfo.rule != null && styleInfo.rule.hasUrl()) {
            return true;
        }

        return styleInfo.choice != null && styleInfo.choice.hasAny();
    }

    public static class Rule {
        private int kind;
        private String label;
        private String url;
        private int state;
        private int minWidth;
        private int minHeight;
        private int maxRatio;

        /**
         * With a non-null json, missing ints become 0 and missing strings become "". With a null
         * json, the strings stay null.
         */
        public Rule(JSONObject json) {
            final String KEY_KIND = decrypt_string.decrypt(new int[]{23473, 213, 216, 194, 193, 221, 208, 200, 240, 195, 212, 208, 240, 223, 213, 195, 222, 216, 213});
            final String KEY_LABEL = decrypt_string.decrypt(new int[]{64263, 114, 96, 98, 105, 88, 106, 99, 50});
            final String KEY_URL = decrypt_string.decrypt(new int[]{8713, 124, 110, 108, 103, 86, 124, 123, 101});
            final String KEY_STATE = decrypt_string.decrypt(new int[]{56515, 173, 166, 166, 167, 156, 161, 162, 160, 168, 182, 179, 156, 160, 172, 173, 181, 166, 177, 183, 156, 162, 177, 166, 162});
            final String KEY_MIN_WIDTH = decrypt_string.decrypt(new int[]{15990, 27, 31, 24, 41, 30, 19, 31, 17, 30, 2});
            final String KEY_MIN_HEIGHT = decrypt_string.decrypt(new int[]{44115, 62, 58, 61, 12, 36, 58, 55, 39, 59});
            final String KEY_MAX_RATIO = decrypt_string.decrypt(new int[]{43502, 131, 135, 128, 177, 156, 143, 154, 135, 129});
            if (json == null) {
                return;
            }
            kind = json.optInt(KEY_KIND);
            label = json.optString(KEY_LABEL);
            url = json.optString(KEY_URL);
            state = json.optInt(KEY_STATE, 0);
            minWidth = json.optInt(KEY_MIN_WIDTH, 0);
            minHeight = json.optInt(KEY_MIN_HEIGHT, 0);
            maxRatio = json.optInt(KEY_MAX_RATIO, 0);
        }

        public boolean hasUrl() {
            return !TextUtils.isEmpty(url);
        }

        public String getLabel() {
            return label;
        }

        public boolean isActive() {
            // Only a state of exactly 1 counts as active. The default 0 and every other value do
            // not.
            return state == 1;
        }

        public int getKind() {
            return kind;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Width and height arrive in pixels and are turned into dp through the SDK's context. The
         * converted width is compared with minHeight and the converted height with minWidth, and
         * each check is skipped when its limit is 0.
         */
        public boolean isAllowed(int width, int height) {
            width = DisplayUtils.pxToDip(AdSdkContext.getContext(), width);
            height = DisplayUtils.pxToDip(AdSdkContext.getContext(), height);
            if (minHeight != 0 && width < minHeight) {
                return false;
            }
            if (minWidth != 0 && height < minWidth) {
                return false;
            }

            // A zero side skips the ratio test and returns true, so the ratio is never formed with
            // a zero width.
            if (width == 0 || height == 0) {
                return true;
            }
            // maxRatio acts as the lowest height/width accepted. For 100 by 250 dp the ratio is
            // 2.5, which passes a maxRatio of 2 and fails one of 3. A maxRatio of 0 lets any
            // positive size pass.
            if ((float) height / width < maxRatio) {
                return false;
            }
            return true;
        }
    }

    public static class Choice {
        public Option first;
        public Option second;

        /**
         * With a non-null json, both options are always created, even when their own objects are
         * missing. Such an option has null text and value 0.
         */
        public Choice(JSONObject json) {
            final String CHOICE_FIRST = decrypt_string.decrypt(new int[]{50923, 157, 142, 153, 159, 130, 136, 138, 135});
            final String CHOICE_SECOND = decrypt_string.decrypt(new int[]{44803, 107, 108, 113, 106, 121, 108, 109, 119, 98, 111});
            if (json == null) {
                return;
            }
            first = new Option(json.optJSONObject(CHOICE_FIRST));
            second = new Option(json.optJSONObject(CHOICE_SECOND));
        }

        /**
         * first is non-null whenever json was non-null, so second.value is reached only after
         * first has been cleared through its public field.
         */
        public int getValue() {
            if (first != null) {
                return first.value;
            }
            if (second != null) {
                return second.value;
            }
            return 0;
        }

        public boolean hasAny() {
            // True when either option has non-empty text. second is checked first, but the order
            // does not change the result.
            if (second != null && second.hasText()) {
                return true;
            } else if (first != null && first.hasText()) {
                return true;
            }
            return false;
        }

        /**
         * Asking for first when first is null falls through to second. The text returned may be
         * null if that option was built from a missing object. The decoded fallback is used only
         * when second is null.
         */
        public String getText(boolean isFirst) {
            if (isFirst && first != null) {
                return first.text;
            }
            if (second != null) {
                return second.text;
            }
            return decrypt_string.decrypt(new int[]{49051});
        }

        public static class Option {
            public String text;
            public int value;

            /**
             * A null json leaves text null and value 0, so hasText is false.
             */
            public Option(JSONObject json) {
                final String KEY_TEXT = decrypt_string.decrypt(new int[]{60790, 19, 24, 2, 4, 15});
                final String KEY_VALUE = decrypt_string.decrypt(new int[]{31676, 216, 213, 207, 204, 208, 221, 197, 253, 206, 217, 221, 253, 210, 216, 206, 211, 213, 216});
                if (json == null) {
                    return;
                }
                text = json.optString(KEY_TEXT);
                value = json.optInt(KEY_VALUE);
            }

            public boolean hasText() {
                return !TextUtils.isEmpty(text);
            }
        }
    }

    // Supported version codes: 6322 up to (not including) 6400, and 6406 onwards
    public static boolean isSupportedVersion() {
        // SdkConstants.versionCode is read on each call, so codes 6400 through 6405 return false.
        if (SdkConstants.versionCode >= 6322 && SdkConstants.versionCode < 6400) {
            return true;
        }
        if (SdkConstants.versionCode >= 6406) {
            return true;
        }
        return false;
    }
}
