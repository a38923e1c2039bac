/*
 * Converts a WebAppInfo to and from a JSONObject for its two string fields, url and packageName;
 * parseJson and toJson cast the model and hand off to private static helpers. Reading swaps the
 * printed JSON null for a fixed value, and writing skips a field that is null or equal to a fixed
 * value.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebAppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewModelParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
    readFromJson((WebAppInfo) jsonmodel, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
    return writeToJson((WebAppInfo) jsonmodel, jsonobject);
  }

  /**
   * Null input leaves url and packageName as they were; a missing key reads as an empty string.
   */
  private static void readFromJson(WebAppInfo model, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    model.url = jsonobject.optString(decrypt_string.decrypt(new int[]{64427, 222, 217, 199}));
    String str = JSONObject.NULL.toString();
    // value stored in place of a JSON null
    String emptyValue = decrypt_string.decrypt(new int[]{38129});
    // Because the constant is the receiver, a null url cannot throw here.
    if (str.equals(model.url))
      model.url = emptyValue;
    model.packageName = jsonobject.optString(decrypt_string.decrypt(new int[]{2337, 81, 64, 66, 74, 64, 70, 68, 111, 64, 76, 68}));
    if (JSONObject.NULL.toString().equals(model.packageName))
      model.packageName = emptyValue;
  }

  private static JSONObject writeToJson(WebAppInfo model, JSONObject jsonobject) {
    if (jsonobject == null)
      jsonobject = new JSONObject();
    // strings equal to this value are left out of the output
    String emptyValue = decrypt_string.decrypt(new int[]{43006});
    // Written only when non-null and not equal to emptyValue; the null test runs first.
    String str = model.url;
    if (str != null && !str.equals(emptyValue)) {
      str = model.url;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{29650, 167, 160, 190}), str);
    }
    str = model.packageName;
    if (str != null) {
      if (!str.equals(emptyValue)) {
        str = model.packageName;
        JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{7320, 232, 249, 251, 243, 249, 255, 253, 214, 249, 245, 253}), str);
      }
    }
    // Returns the passed object, or a new one when null was passed.
    return jsonobject;
  }
}
