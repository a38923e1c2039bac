/*
 * Reads and writes the single int value of a WebViewInfo under a key decrypted at run time. The
 * JsonConverter methods parseJson and toJson cast the model and delegate to readFromJson and
 * writeToJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewInfoJsonParser
	implements JsonConverter{
	@Override
	public final void parseJson(JsonModel jsonmodel , JSONObject jsonobject){
		readFromJson((WebViewInfo)jsonmodel , jsonobject);
	}
	@Override
	public final JSONObject toJson(JsonModel jsonmodel , JSONObject jsonobject){
		return writeToJson((WebViewInfo)jsonmodel , jsonobject);
	}
    private static void readFromJson(WebViewInfo webViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The value used for a missing or non-numeric key is an Integer parsed from a decrypted
        // string, so it need not be 0.
        int i = new Integer(decrypt_string.decrypt(new int[]{1191 , 151}));
        webViewInfo.value = jSONObject.optInt(decrypt_string.decrypt(new int[]{10052 , 50 , 45 , 32 , 33 , 43 , 7 , 40 , 43 , 55 , 33 , 16 , 45 , 41 , 33}), i);
    }

    private static JSONObject writeToJson(WebViewInfo webViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int value = webViewInfo.value;
        // The value is written with no zero check, so the key is present in every output.
        JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{27838 , 200 , 215 , 218 , 219 , 209 , 253 , 210 , 209 , 205 , 219 , 234 , 215 , 211 , 219}) , value);
        return jSONObject;
    }
}
