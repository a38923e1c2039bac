/*
 * Holds the display settings of one ad's material: button and hint text, text colour, durations,
 * type, and two inner helpers for size thresholds and count limits parsed from JSON. Several
 * setters validate their input or pick defaults. The text defaults depend on the ad type, so
 * setAdType must run before setButtonText and setHintText for those defaults to match. getAdType
 * and getButtonText query AdConfigHolder and may overwrite stored fields. The inner classes are
 * non-static and bound their values by the outer instance's screen size in dip.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class MaterialInfo {
    private String buttonText;
    private int closeDuration;
    /**
     * Starts from a decrypted default. setTextColor replaces it only with a string that
     * Color.parseColor accepts.
     */
    private String textColor = decrypt_string.decrypt(new int[]{47367, 36, 55, 55, 63, 67, 66, 70});
    private ThresholdConfig sizeLimits;
    private int videoDuration;
    private int playDuration;
    private CountLimit endCard;
    private int adType;
    private int imageWidth;
    private int interval;
    private int maxLines;
    private String hintText = decrypt_string.decrypt(new int[]{64469, 101228, 109102, 105520, 101598});
    private int skipSeconds;
    private CountLimit skipLimit;
    /**
     * Set to true by setButtonText when it receives empty text. No shown code resets it, so a
     * later non-empty call leaves it true.
     */
    private boolean usingDefaultText = false;

    /**
     * Converts the current screen width from pixels to dip using the SDK's application context. It
     * is recomputed on every call rather than cached.
     */
    private int computeWidthLimit() {

        return DisplayUtils.pxToDip(AdSdkContext.getContext(), DisplayUtils.getScreenWidth(
                AdSdkContext.getContext()));
    }

    /**
     * Static access point that ThresholdConfig uses through MaterialInfo.this to bound its widths.
     */
    public static int screenWidthOf(MaterialInfo config) {

        return config.computeWidthLimit();
    }

    private int computeHeightLimit() {

        return DisplayUtils.pxToDip(AdSdkContext.getContext(), DisplayUtils.getScreenHeight(
                AdSdkContext.getContext()));
    }

    public static int screenHeightOf(MaterialInfo config) {

        return config.computeHeightLimit();
    }

    public int getMaxLines() {

        return this.maxLines;
    }

    public String getHintText() {

        return this.hintText;
    }

    /**
     * The downgrade writes to the field, so once type 4 or 7 is found unavailable it stays 0 even
     * if availability returns later. setHintText and setButtonText then branch on that 0.
     */
    public int getAdType() {
        // Types 4 and 7 fall back to 0 when the current context does not support them
        if (adType == 4 && !AdConfigHolder.getInstance().isAdTypeFourAvailable(AdSdkContext.getContext())) {
            adType = 0;
        } else if (adType == 7 && !AdConfigHolder.getInstance().isAdTypeSevenAvailable(AdSdkContext.getContext())) {
            adType = 0;
        }
        return adType;
    }

    public int getSkipSeconds() {

         return this.skipSeconds;
    }

    public int getCloseDuration() {

        return this.closeDuration;
    }

    public int getInterval() {

        return this.interval;
    }

    public int getPlayDuration() {

        return this.playDuration;
    }

    public CountLimit getEndCard() {

        return this.endCard;
    }

    public String getTextColor() {

        return this.textColor;
    }

    public ThresholdConfig getSizeLimits() {

        return this.sizeLimits;
    }

    public int getVideoDuration() {

        return this.videoDuration;
    }

    public int getImageWidth() {

        return this.imageWidth;
    }

    public void setAdType(int adType) {

        this.adType = adType;
    }

    public void setImageWidth(int imageWidth) {

        this.imageWidth = imageWidth;
    }

    public void setSkipSeconds(int skipSeconds) {
        // The upper bound is the screen height in dip, not a time limit. For example, on an
        // 800-dip-tall screen 10 is kept, while 0, a negative value or 900 become 5.
        if (skipSeconds > 0 && skipSeconds < computeHeightLimit()) {
            this.skipSeconds = skipSeconds;
        } else {
            this.skipSeconds = 5;
        }
    }

    public void setInterval(int interval) {

        this.interval = interval;
    }

    public CountLimit getSkipLimit() {

        return skipLimit;

    }

    public boolean isUsingDefaultText() {

        return this.usingDefaultText;
    }

    public String getButtonText() {

        // This tests the raw field, not getAdType. If getAdType already reset the type to 0, this
        // override no longer fires and the previously stored text is returned.
        if (adType == 4 &&
                !AdConfigHolder.getInstance().isAdTypeFourAvailable(AdSdkContext.getContext())) {
            this.buttonText = decrypt_string.decrypt(new int[]{55046, 108479, 100093, 88821, 88170, 87797, 89312, 112579, 85875, 111888, 109610, 104719, 111295, 100754, 107054});
        } else if (adType == 7 &&
                !AdConfigHolder.getInstance().isAdTypeSevenAvailable(AdSdkContext.getContext())) {
            this.buttonText = decrypt_string.decrypt(new int[]{55046, 108479, 100093, 88821, 88170, 87797, 89312, 112579, 85875, 111888, 109610, 104719, 111295, 100754, 107054});
        }
        return this.buttonText;
    }

    public void setPlayDuration(int playDuration) {

        this.playDuration = playDuration;
    }

    public void setMaxLines(int maxLines) {

        this.maxLines = maxLines;
    }

    public void setVideoDuration(int videoDuration) {

        this.videoDuration = videoDuration;
    }

    /**
     * TextUtils.isEmpty is true for both null and the empty string. Empty input picks a per-type
     * default for types 7, 5 and 4. Any other type keeps the current hintText.
     */
    public void setHintText(String text) {
        if (TextUtils.isEmpty(text)) {

            if (adType == 7) {
                this.hintText = decrypt_string.decrypt(new int[] {51780, 108585, 104684, 108559, 109950 });
            } else if (adType == 5) {
                this.hintText = decrypt_string.decrypt(new int[] {8521, 95576, 94019, 85912, 95201 });
            } else if (adType == 4) {
                hintText = decrypt_string.decrypt(new int[] {13015, 87696, 97495, 87696 });
            }
        } else {
            hintText = text;
        }
    }

    public void setButtonText(String text) {
        String decrypted2;

        // Empty input gives type 3 its own label, types 4, 5 and 7 a shared label, and every other
        // type a third label.
        if (TextUtils.isEmpty(text)) {
            usingDefaultText = true;
            if (adType == 3) {
                buttonText = decrypt_string.decrypt(new int[]{40801, 70290, 69645, 73362, 70791, 130980, 67348, 130423, 123981, 119144, 129752, 115189, 125513});
            }
            else {
                decrypted2 = decrypt_string.decrypt(new int[]{33280, 118861, 122240, 68070, 123589, 72309, 122902, 129324, 117769, 124857, 122004, 128808});
                if (adType == 4) {
                    buttonText = decrypted2;
                }
                else if (adType == 5 || adType == 7) {
                    buttonText = decrypted2;
                }
                else {
                    buttonText = decrypt_string.decrypt(new int[]{24408, 77793, 69283, 119467, 118836, 122539, 119998, 81821, 116525, 81230, 74868, 69969, 80609, 65996, 76400});
                }
            }
        }
        else {
            buttonText = text;
        }
    }

    public void setCloseDuration(int closeDuration) {

        this.closeDuration = closeDuration;
    }

    public void setTextColor(String textColor) {
        try {
            // Only validates the string. Any Throwable from parsing, such as an unknown colour
            // name, switches the field to a fixed fallback instead.
            Color.parseColor(textColor);
            this.textColor = textColor;
        } catch (Throwable th) {
            this.textColor = decrypt_string.decrypt(new int[]{36075, 200, 219, 219, 211, 175, 174, 170});
        }
    }

    public void setEndCard(JSONObject jSONObject) {

        // The 20 is used only when the JSON exists but lacks the key. A null JSON leaves
        // CountLimit at its field default of 14.
        this.endCard = new CountLimit(jSONObject, 20);
    }

    public void setSkipLimit(JSONObject jSONObject) {

        this.skipLimit = new CountLimit(jSONObject, 14);
    }

    /**
     * The mode argument selects height defaults. A value of 2 uses 40 and 20, anything else uses
     * 150 and 40.
     */
    public void setSizeLimits(JSONObject jSONObject, int i) {

        this.sizeLimits = new ThresholdConfig(jSONObject, i);
    }

    public class ThresholdConfig {

        /**
         * These initial values stand when the JSON is null, except that mode 2 lowers the two
         * heights to 40 and 20.
         */
        public int primaryWidth = 30;
        public int secondaryWidth = 30;
        public int primaryHeight = 150;
        public int secondaryHeight = 40;

        public ThresholdConfig(JSONObject jSONObject, int i) {
            if (jSONObject == null) {
                if (i == 2) {
                    primaryHeight = 40;
                    secondaryHeight = 20;
                }
                return;
            }

            primaryWidth = jSONObject.optInt(decrypt_string.decrypt(new int[]{7943, 107, 98, 97, 115, 88, 106, 102, 117, 96, 110, 105}), 30);
            // Widths must lie in 0 to the screen width in dip. For example, 500 on a 360-dip-wide
            // screen falls back to 30, and -1 falls back as well.
            if (primaryWidth < 0 || primaryWidth > MaterialInfo.screenWidthOf(MaterialInfo.this)) {
                primaryWidth = 30;
            }
            secondaryWidth = jSONObject.optInt(decrypt_string.decrypt(new int[]{26443, 57, 34, 44, 35, 63, 20, 38, 42, 57, 44, 34, 37}), 30);
            if (secondaryWidth < 0 || secondaryWidth > MaterialInfo.screenWidthOf(MaterialInfo.this)) {
                secondaryWidth = 30;
            }
            String decrypted = decrypt_string.decrypt(new int[]{7021, 15, 2, 25, 25, 2, 0, 50, 0, 12, 31, 10, 4, 3});
            String decrypted2 = decrypt_string.decrypt(new int[]{56982, 226, 249, 230, 201, 251, 247, 228, 241, 255, 248});
            // Both branches apply the same bounds against the screen height in dip and differ only
            // in the defaults used when the key is missing or out of range.
            if (i == 2) {
                primaryHeight = jSONObject.optInt(decrypted2, 40);
                if (primaryHeight < 0 || primaryHeight > MaterialInfo.screenHeightOf(MaterialInfo.this)) {
                    primaryHeight = 40;
                }
                secondaryHeight = jSONObject.optInt(decrypted, 20);
                if (secondaryHeight < 0 || secondaryHeight > MaterialInfo.screenHeightOf(MaterialInfo.this)) {
                    secondaryHeight = 20;
                }
            } else {
                primaryHeight = jSONObject.optInt(decrypted2, 150);
                if (primaryHeight < 0 || primaryHeight > MaterialInfo.screenHeightOf(MaterialInfo.this)) {
                    primaryHeight = 150;
                }
                secondaryHeight = jSONObject.optInt(decrypted, 40);
                if (secondaryHeight < 0 || secondaryHeight > MaterialInfo.screenHeightOf(MaterialInfo.this)) {
                    secondaryHeight = 40;
                }
            }
        }

        /**
         * Writes the current widths and heights. If a put fails, the keys written so far are
         * returned.
         */
        public JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            String decrypted = decrypt_string.decrypt(new int[]{42729, 133, 140, 143, 157, 182, 132, 136, 155, 142, 128, 135});
            try {
                jSONObject.put(decrypted, this.primaryWidth);
            } catch (Exception e) {
                return jSONObject;
            }
            String decrypted2 = decrypt_string.decrypt(new int[]{38227, 33, 58, 52, 59, 39, 12, 62, 50, 33, 52, 58, 61});
            try {
                jSONObject.put(decrypted2, this.secondaryWidth);
            } catch (Exception e2) {
                return jSONObject;
            }
            String decrypted3 = decrypt_string.decrypt(new int[]{26239, 11, 16, 15, 32, 18, 30, 13, 24, 22, 17});
            try {
                jSONObject.put(decrypted3, this.primaryHeight);
            } catch (Exception e3) {
                return jSONObject;
            }
            String decrypted4 = decrypt_string.decrypt(new int[]{55825, 115, 126, 101, 101, 126, 124, 78, 124, 112, 99, 118, 120, 127});
            try {
                jSONObject.put(decrypted4, this.secondaryHeight);
            } catch (Exception e4) {
            }
            return jSONObject;
        }

        public int getSecondaryWidth() {

            return this.secondaryWidth;
        }

        public int getSecondaryHeight() {

            return this.secondaryHeight;
        }

        public int getPrimaryWidth() {

            return this.primaryWidth;
        }

        public int getPrimaryHeight() {

            return this.primaryHeight;
        }
    }

    public class CountLimit {

        public int count = 14;

        /**
         * With null JSON the count stays 14 regardless of the supplied default. Otherwise that
         * default applies only when the key is missing or not an int.
         */
        public CountLimit(JSONObject jSONObject, int i) {
            if (jSONObject == null) {
                return;
            }
            this.count = jSONObject.optInt(decrypt_string.decrypt(new int[]{54526, 152, 145, 144, 138, 161, 141, 151, 132, 155}), i);
        }

        public int getCount() {

            return this.count;
        }

        /**
         * Serialises the count under a key built by decrypt_string.decrypt. If the put fails, an
         * empty object is returned.
         */
        public JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(decrypt_string.decrypt(new int[]{53994, 140, 133, 132, 158, 181, 153, 131, 144, 143}), this.count);
            } catch (Exception e) {
            }
            return jSONObject;
        }
    }
}
