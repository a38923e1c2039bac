/*
 * Carries the display text and image for one native ad: callers fill it through setters and read
 * it through getters, and three getters (image, subtitle, button label) substitute a fixed string
 * from decrypt_string.decrypt whenever the stored value is null or empty. Headline and action text
 * are returned as stored. toString reads the raw fields, so it can show null where a getter would
 * show the fallback.
 */
package ads.listener;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

/**
 * 广告创意类（Native广告专用）
 * 封装信息流广告的创意内容，包括标题、副标题、图片、按钮文案等。
 * 图片、副标题和按钮文案为空时返回默认文案。
 */
public class AdCreative {

    public String headline;          // 标题
    public String actionText;        // 广告标签/CTA文案
    public String imageUrl;          // 图片地址
    /**
     * Plain float with no fallback; it reads 0.0 until setRating is called.
     */
    public float rating;     // 评分字段
    public String subtitle;         // 副标题
    public String buttonLabel;    // 按钮文案

    public AdCreative() {
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public float getRating() {
        return rating;
    }

    public String getHeadline() {
        return headline;
    }

    public String getActionText() {
        return actionText;
    }

    public String getImageUrl() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so setImageUrl(null)
        // and setImageUrl("") both make this return the fallback, while the field itself keeps
        // what was set.
        return TextUtils.isEmpty(imageUrl) ? decrypt_string.decrypt(new int[]{39400,130754,126477}) : imageUrl;
    }


    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return TextUtils.isEmpty(subtitle) ? decrypt_string.decrypt(new int[]{45631,120085,116186}) : subtitle;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public String getButtonLabel() {
        return TextUtils.isEmpty(buttonLabel) ? decrypt_string.decrypt(new int[]{16646,75308,79587}) : buttonLabel;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    @NonNull
    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{50107,105924,104433,107742,109867,81057}) + buttonLabel + decrypt_string.decrypt(new int[]{38041,185,117478,114899,117261,123313,114836,126313,93059}) + imageUrl +
                decrypt_string.decrypt(new int[]{23231,159,66752,69365,66603,77719,68026,69298,107941}) + actionText +
                decrypt_string.decrypt(new int[]{21996,204,68499,65958,68472,73924,68332,67133,120297,109302}) +
                subtitle;
    }
}
