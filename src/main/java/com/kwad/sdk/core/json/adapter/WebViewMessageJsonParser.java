/*
 * Moves the single message string of WebViewMessageParams between the model and a JSONObject under
 * a key from decrypt_string.decrypt. It reads with a fallback for JSON null and writes only when
 * the message is set.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewMessageParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewMessageJsonParser implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((WebViewMessageParams) jsonModel, jsonObject);
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((WebViewMessageParams) jsonModel, jsonObject);
  }

  private static void fillFromJson(WebViewMessageParams webViewMessageParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    webViewMessageParams.message = jsonObject.optString(decrypt_string.decrypt(new int[]{365, 0, 8, 30, 30, 12, 10, 8}));
    // optString turns a JSON null into the text of JSONObject.NULL. That text is swapped for a
    // fixed decrypted fallback rather than kept as the message.
    if (JSONObject.NULL.toString().equals(webViewMessageParams.message)) {
      webViewMessageParams.message = decrypt_string.decrypt(new int[]{3795});
    }
  }

  private static JSONObject toJsonObject(WebViewMessageParams webViewMessageParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    String message = webViewMessageParams.message;
    // Nothing is written for a null message or one equal to a fixed decrypted value, and the
    // caller's object is left unchanged.
    if (message != null && !message.equals(decrypt_string.decrypt(new int[]{25343}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{18005, 56, 48, 38, 38, 52, 50, 48}), webViewMessageParams.message);
    }
    return jsonObject;
  }
}
