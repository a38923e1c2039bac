/*
 * Converts WebViewPageInfo to and from a JSONObject. It handles two text fields and one boolean,
 * with keys built by decrypt_string.decrypt. parseJson fills the object in place. toJson writes
 * only the fields that hold a value.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.page.model.WebViewPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewPageInfoJsonConverter implements JsonConverter<WebViewPageInfo> {

    @Override
    public final void parseJson(WebViewPageInfo webViewPageInfo, JSONObject json) {
        if (json != null) {
            // A read value whose text equals JSONObject.NULL.toString() is replaced by the value
            // built from a one-element array, so that text never reaches url or title.
            webViewPageInfo.url = json.optString(decrypt_string.decrypt(new int[]{17639, 146, 149, 139}));
            if (JSONObject.NULL.toString().equals(webViewPageInfo.url)) {
                webViewPageInfo.url = decrypt_string.decrypt(new int[]{46646});
            }
            webViewPageInfo.title = json.optString(decrypt_string.decrypt(new int[]{37429, 65, 92, 65, 89, 80}));
            if (JSONObject.NULL.toString().equals(webViewPageInfo.title)) {
                webViewPageInfo.title = decrypt_string.decrypt(new int[]{46646});
            }
            // optBoolean gives false for an absent or non-boolean key, so the old flag value is
            // overwritten.
            webViewPageInfo.flag = json.optBoolean(decrypt_string.decrypt(new int[]{52715, 152, 131, 132, 156, 168, 132, 133, 141, 130, 153, 134, 175, 130, 138, 135, 132, 140}));
        }
    }

    @Override
    public final JSONObject toJson(WebViewPageInfo webViewPageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A text field is skipped when it is null or equal to the value built from a one-element
        // array, which marks it as unset.
        if (webViewPageInfo.url != null && !webViewPageInfo.url.equals(decrypt_string.decrypt(new int[]{35673}))) {
            String url =  webViewPageInfo.url;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{33131, 30, 25, 7}), url);
         }
        if (webViewPageInfo.title != null && !webViewPageInfo.title.equals(decrypt_string.decrypt(new int[]{35673}))) {
            String title = webViewPageInfo.title;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{26802, 198, 219, 198, 222, 215}), title);
         }
        // Only a true flag is written. A false flag adds no key, and optBoolean reads an absent
        // key as false anyway.
        boolean flag = webViewPageInfo.flag;
        if (flag) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{21041, 66, 89, 94, 70, 114, 94, 95, 87, 88, 67, 92, 117, 88, 80, 93, 94, 86}), flag);
        }
        // Returns the object that was passed in, or the new one created when json was null.
        return json;
    }
}
