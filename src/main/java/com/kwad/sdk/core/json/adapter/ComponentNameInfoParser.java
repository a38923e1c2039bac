/*
 * Copies a ComponentNameInfo's name and label strings between the model and a JSONObject, with
 * every key held as an int array decoded by decrypt_string.decrypt. Parsing reads both fields with
 * optString and maps the text of a JSON null to a decoded fallback. Serialising writes a field
 * only when it is non-null and differs from another decoded comparison string, so skipped fields
 * leave the target untouched.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.ranger.component.data.ComponentNameInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ComponentNameInfoParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((ComponentNameInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((ComponentNameInfo)jsonModel, jsonObject);
   }

   /**
    * A null json is ignored, and both fields keep their previous values.
    */
   private static void parseFields(ComponentNameInfo info, JSONObject json) {
      if (json != null) {
         info.name = json.optString(decrypt_string.decrypt(new int[]{42015, 113, 126, 114, 122}));
         // optString returns the text "null" for a JSON null value, which equals
         // JSONObject.NULL.toString(); that case is swapped for the decoded fallback. A missing
         // key yields an empty string and passes through unchanged.
         if (JSONObject.NULL.toString().equals(info.name)) {
            info.name = decrypt_string.decrypt(new int[]{65108});
         }

         info.label = json.optString(decrypt_string.decrypt(new int[]{16124, 152, 153, 136, 153, 159, 136, 163, 149, 146, 154, 147}));
         if (JSONObject.NULL.toString().equals(info.label)) {
            info.label = decrypt_string.decrypt(new int[]{65108});
         }

      }
   }

   /**
    * A null target gets a new object; otherwise the caller's object is mutated and returned.
    */
   private static JSONObject buildJson(ComponentNameInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A null name or one equal to the decoded comparison string is omitted instead of written;
      // label below follows the same rule.
      if (info.name != null && !info.name.equals(decrypt_string.decrypt(new int[]{32713}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{45369, 87, 88, 84, 92}), info.name);
      }

      if (info.label != null && !info.label.equals(decrypt_string.decrypt(new int[]{32713}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{29483, 79, 78, 95, 78, 72, 95, 116, 66, 69, 77, 68}), info.label);
      }

      return result;
   }
}
