/*
 * Converts WebViewCallParams, a boolean callbackEnabled and an int type, to and from a JSONObject
 * under keys from decrypt_string.decrypt. toJson and parseJson cast the JsonModel and hand off to
 * the static helpers, which touch only these two fields.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewCallParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewParamsJsonParser implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((WebViewCallParams) jsonModel, jsonObject);
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((WebViewCallParams) jsonModel, jsonObject);
  }

  private static void fillFromJson(WebViewCallParams
                                       webViewCallParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // A missing or non-boolean value sets callbackEnabled to false.
    webViewCallParams.callbackEnabled = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{23893, 32, 38, 48, 39, 19, 58, 39, 54, 48}));
    // optInt gives 0 for a missing key and truncates a fractional number, so 2.7 becomes type 2.
    webViewCallParams.type = jsonObject.optInt(decrypt_string.decrypt(new int[]{27286, 226, 239, 230, 243}));
  }

  private static JSONObject toJsonObject(WebViewCallParams
                                             webViewCallParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    boolean callbackEnabled = webViewCallParams.callbackEnabled;
    // Only a true flag and a non-zero type are written, which matches the false and 0 defaults
    // used when reading.
    if (callbackEnabled) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{1679, 250, 252, 234, 253, 201, 224, 253, 236, 234}), callbackEnabled);
    }
    int type = webViewCallParams.type;
    if (type != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{23607, 67, 78, 71, 82}), type);
    }
    return jsonObject;
  }
}
