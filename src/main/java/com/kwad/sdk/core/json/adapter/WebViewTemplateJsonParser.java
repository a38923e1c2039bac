/*
 * Reads and writes the templateId string of WebViewTemplateParams under a key from
 * decrypt_string.decrypt. parseJson leaves the model untouched when given a null object. toJson
 * always returns an object and creates one when none is passed.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewTemplateParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewTemplateJsonParser implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((WebViewTemplateParams) jsonModel, jsonObject);
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((WebViewTemplateParams) jsonModel, jsonObject);
  }

  private static void fillFromJson(WebViewTemplateParams webViewTemplateParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    webViewTemplateParams.templateId = jsonObject.optString(decrypt_string.decrypt(new int[]{57481, 253, 236, 228, 249, 229, 232, 253, 236, 192, 237}));
    // A JSON null arrives from optString as the text of JSONObject.NULL and is replaced with a
    // fixed decrypted fallback. A missing key gives optString's empty default instead.
    if (JSONObject.NULL.toString().equals(webViewTemplateParams.templateId)) {
      webViewTemplateParams.templateId = decrypt_string.decrypt(new int[]{63222});
    }
  }

  private static JSONObject toJsonObject(WebViewTemplateParams webViewTemplateParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    String templateId = webViewTemplateParams.templateId;
    // The id is added only when it is non-null and differs from a fixed decrypted value. Otherwise
    // the returned object has no template key, and reading it back takes the missing-key path.
    if (templateId != null && !templateId.equals(decrypt_string.decrypt(new int[]{60837}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{27889, 133, 148, 156, 129, 157, 144, 133, 148, 184, 149}), webViewTemplateParams.templateId);
    }
    return jsonObject;
  }
}
