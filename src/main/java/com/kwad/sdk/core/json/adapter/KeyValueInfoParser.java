/*
 * Moves a KeyValueInfo's key and value strings between the model and a JSONObject. The public
 * methods cast the model and delegate to static helpers. Reading uses optString and replaces a
 * JSON null's text with a decoded fallback. Writing emits each field only when it is non-null and
 * not equal to a separately decoded comparison string.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValueInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class KeyValueInfoParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((KeyValueInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((KeyValueInfo)jsonModel, jsonObject);
   }

   /**
    * When json is null nothing is read, and key and value keep whatever they held.
    */
   private static void parseFields(KeyValueInfo info, JSONObject json) {
      if (json != null) {
         info.key = json.optString(decrypt_string.decrypt(new int[]{36584, 131, 141, 145}));
         // A JSON null comes back from optString as "null", the same text as
         // JSONObject.NULL.toString(), and is replaced here. An absent key gives an empty string,
         // which is kept.
         if (JSONObject.NULL.toString().equals(info.key)) {
            info.key = decrypt_string.decrypt(new int[]{37015});
         }

         info.value = json.optString(decrypt_string.decrypt(new int[]{22705, 199, 208, 221, 196, 212}));
         if (JSONObject.NULL.toString().equals(info.value)) {
            info.value = decrypt_string.decrypt(new int[]{37015});
         }

      }
   }

   private static JSONObject buildJson(KeyValueInfo info, JSONObject json) {
      // Passing a null target makes a new object; a non-null one is written into and returned as
      // the same reference.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // The field is skipped when null or equal to the decoded comparison string, so such values
      // produce no entry in the output.
      if (info.key != null && !info.key.equals(decrypt_string.decrypt(new int[]{18654}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{8162, 137, 135, 155}), info.key);
      }

      if (info.value != null && !info.value.equals(decrypt_string.decrypt(new int[]{18654}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{6984, 62, 41, 36, 61, 45}), info.value);
      }

      return result;
   }
}
