/*
 * Maps the data string of a JsDataParam to and from one JSON key produced by
 * decrypt_string.decrypt, via static helpers behind the JsonConverter methods.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.JsDataParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsDataParamParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((JsDataParam)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((JsDataParam)model, json);
  }

  private static void readFields(JsDataParam param, JSONObject json) {
    if (json != null) {
      param.data = json.optString(decrypt_string.decrypt(new int[]{19044, 0, 5, 16, 5}));
      // Guards against optString returning the text of JSONObject.NULL for a JSON null, storing
      // the fallback instead.
      if (JSONObject.NULL.toString().equals(param.data)) {
         param.data = decrypt_string.decrypt(new int[]{49305});
      }

   }
  }

  private static JSONObject writeFields(JsDataParam param, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

      // Skips writing when data is null or equals the fallback, so such a model adds no key.
      if (param.data != null && !param.data.equals(decrypt_string.decrypt(new int[]{62249}))) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{10351, 11, 14, 27, 14}), param.data);
      }

    return json;
  }
}
