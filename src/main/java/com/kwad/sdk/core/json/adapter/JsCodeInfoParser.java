/*
 * Reads and writes the single int field code of a JsCodeInfo through one JSON key built by
 * decrypt_string.decrypt, with casts in parseJson and toJson routing to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.JsCodeHandler.JsCodeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsCodeInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((JsCodeInfo)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((JsCodeInfo)model, json);
  }

  private static void readFields(JsCodeInfo info, JSONObject json) {
    if (json != null) {
      // Missing or non-numeric values give 0 from optInt.
      info.code = json.optInt(decrypt_string.decrypt(new int[]{17573, 204, 209, 192, 200, 230, 201, 204, 198, 206, 241, 220, 213, 192}));
   }
  }

  private static JSONObject writeFields(JsCodeInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

      // A code of 0 writes nothing, so toJson on a zero-valued model with a null json returns a
      // new object with no entries.
      if (info.code != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{9949, 180, 169, 184, 176, 158, 177, 180, 190, 182, 137, 164, 173, 184}), info.code);
      }

    return json;
  }
}
