/*
 * Reads and writes the single title string of an AdMatrixInfo.StyleInfo through a JSONObject, with
 * the key decoded from an int array. A JSON null's text is replaced on parse by a decoded
 * fallback. On write, the title is emitted only when it is non-null and differs from another
 * decoded string.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StyleInfoParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((AdMatrixInfo.StyleInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((AdMatrixInfo.StyleInfo)jsonModel, jsonObject);
   }

   private static void parseFields(AdMatrixInfo.StyleInfo info, JSONObject json) {
      // If json is null, title is not modified.
      if (json != null) {
         info.title = json.optString(decrypt_string.decrypt(new int[]{52900, 208, 205, 208, 200, 193}));
         // optString gives "null" for a JSON null, equal to JSONObject.NULL.toString(), and that
         // value is swapped for the fallback; a missing key yields an empty string and is kept.
         if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = decrypt_string.decrypt(new int[]{5603});
         }

      }
   }

   private static JSONObject buildJson(AdMatrixInfo.StyleInfo info, JSONObject json) {
      // A null target becomes a new object; a non-null one is written into and returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A null title or one equal to the decoded comparison string adds no entry.
      if (info.title != null && !info.title.equals(decrypt_string.decrypt(new int[]{33161}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{44354, 54, 43, 54, 46, 39}), info.title);
      }

      return result;
   }
}
