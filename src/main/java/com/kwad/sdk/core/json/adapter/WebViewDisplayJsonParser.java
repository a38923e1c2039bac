/*
 * Carries WebViewDisplayParams between the model and a JSONObject: two visibility flags, a show
 * time int and a duration long, keyed by strings from decrypt_string.decrypt. Reading uses
 * org.json's lenient opt getters. Writing keeps only non-default values, so both sides agree on
 * defaults of false and 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewDisplayParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewDisplayJsonParser implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((WebViewDisplayParams) jsonModel, jsonObject);
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((WebViewDisplayParams) jsonModel, jsonObject);
  }

  private static void fillFromJson(WebViewDisplayParams webViewDisplayParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optBoolean accepts a real boolean or a string equal to true or false ignoring case. Anything
    // else, or a missing key, gives false.
    webViewDisplayParams.showClose = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{11619, 13, 6, 6, 7, 51, 17, 12, 14, 12, 19, 23}));
    webViewDisplayParams.showSkip = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{48095, 177, 186, 186, 187, 141, 186, 175, 176, 173, 171}));
    webViewDisplayParams.showTime = jsonObject.optInt(decrypt_string.decrypt(new int[]{6624, 147, 136, 143, 151, 180, 137, 141, 133}));
    // optLong reads numbers or numeric strings and returns 0 otherwise. durationMillis stays a
    // long, so it is not narrowed to int like showTime.
    webViewDisplayParams.durationMillis = jsonObject.optLong(decrypt_string.decrypt(new int[]{58457, 41, 53, 56, 32, 29, 44, 43, 56, 45, 48, 54, 55}));
  }

  private static JSONObject toJsonObject(WebViewDisplayParams webViewDisplayParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    boolean showClose = webViewDisplayParams.showClose;
    // Booleans are written only when true, so a false flag produces no key and reads back as
    // false.
    if (showClose) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{63878, 232, 227, 227, 226, 214, 244, 233, 235, 233, 246, 242}), showClose);
    }
    boolean showSkip = webViewDisplayParams.showSkip;
    if (showSkip) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{52295, 41, 34, 34, 35, 21, 34, 55, 40, 53, 51}), showSkip);
    }
    int showTime = webViewDisplayParams.showTime;
    // With showTime 0 and durationMillis 1500, only the duration key is written. Parsing that
    // object gives showTime 0 and durationMillis 1500 again.
    if (showTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{3887, 92, 71, 64, 88, 123, 70, 66, 74}), showTime);
    }
    long durationMillis = webViewDisplayParams.durationMillis;
    if (durationMillis != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{36541, 205, 209, 220, 196, 249, 200, 207, 220, 201, 212, 210, 211}), durationMillis);
    }
    return jsonObject;
  }
}
