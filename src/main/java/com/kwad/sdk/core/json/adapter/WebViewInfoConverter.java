/*
 * Carries the single sourceType int of a WebViewInfo to and from JSON under a decoded key. Reading
 * leaves the field alone when json is null and sets it to 0 when the key is missing. Writing puts
 * the value only when it is non-zero, into the given object or a new one, and returns that object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewInfoConverter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readWebViewInfo((WebViewInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeWebViewInfo((WebViewInfo)model, json);
   }

   private static void readWebViewInfo(WebViewInfo info, JSONObject json) {
      if (json != null) {
         info.sourceType = json.optInt(decrypt_string.decrypt(new int[]{51886, 198, 207, 221, 237, 193, 192, 216, 203, 220, 218, 203, 202}));
      }

   }

   private static JSONObject writeWebViewInfo(WebViewInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      int sourceType = info.sourceType;
      json = result;
      // For example, sourceType 0 gives an object without this key, and reading it back gives 0
      // again.
      if (sourceType != 0) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{61733, 77, 68, 86, 102, 74, 75, 83, 64, 87, 81, 64, 65}), info.sourceType);
         json = result;
      }

      return json;
   }
}
