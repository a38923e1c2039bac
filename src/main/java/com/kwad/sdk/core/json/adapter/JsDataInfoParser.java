/*
 * Carries the string field value of a DownloadProgressHandler.JsDataInfo to and from JSON under
 * one key from decrypt_string.decrypt. parseJson and toJson cast the model and delegate; neither
 * holds state.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.JsDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsDataInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((JsDataInfo)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((JsDataInfo)model, json);
  }

  private static void readFields(JsDataInfo info, JSONObject json) {
    if (json != null) {
      info.value = json.optString(decrypt_string.decrypt(new int[]{51119, 206, 203, 251, 202, 194, 223, 195, 206, 219, 202}));
      // An explicit JSON null arrives from optString as the text of JSONObject.NULL and is
      // replaced with the fallback.
      if (JSONObject.NULL.toString().equals(info.value)) {
         info.value = decrypt_string.decrypt(new int[]{46073});
      }

   }
  }

  private static JSONObject writeFields(JsDataInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

      // Null or fallback values count as unset and are not written; the returned object is the one
      // passed in, or a new one when json was null.
      if (info.value != null && !info.value.equals(decrypt_string.decrypt(new int[]{30426}))) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{46996, 245, 240, 192, 241, 249, 228, 248, 245, 224, 241}), info.value);
      }

    return json;
  }
}
