/*
 * Moves the primaryText and secondaryText strings of an AdCardInfo.AdCardItemInfo between the
 * model and a JSONObject. The public methods cast the model and delegate to static helpers.
 * Parsing reads each string with optString and replaces the text of a JSON null with a decoded
 * fallback. Serialising writes each string only when it is non-null and not equal to a separately
 * decoded comparison string.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.context.card.AdCardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TextPairInfoParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((AdCardInfo.AdCardItemInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((AdCardInfo.AdCardItemInfo)jsonModel, jsonObject);
   }

   private static void parseFields(AdCardInfo.AdCardItemInfo info, JSONObject json) {
      // A null json is skipped, leaving both texts as they were.
      if (json != null) {
         info.primaryText = json.optString(decrypt_string.decrypt(new int[]{49991, 52, 24, 36, 41}));
         // A JSON null reaches here as "null" from optString, equal to JSONObject.NULL.toString(),
         // and is replaced by the fallback; an absent key gives an empty string, which stays.
         if (JSONObject.NULL.toString().equals(info.primaryText)) {
            info.primaryText = decrypt_string.decrypt(new int[]{17918});
         }

         info.secondaryText = json.optString(decrypt_string.decrypt(new int[]{12474, 201, 229, 215, 212}));
         if (JSONObject.NULL.toString().equals(info.secondaryText)) {
            info.secondaryText = decrypt_string.decrypt(new int[]{17918});
         }

      }
   }

   private static JSONObject buildJson(AdCardInfo.AdCardItemInfo info, JSONObject json) {
      // A null target is replaced by a new object; otherwise the caller's object is updated and
      // returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Null or a value equal to the decoded comparison string is not written. The secondary text
      // is checked separately, so either field can appear without the other.
      if (info.primaryText != null && !info.primaryText.equals(decrypt_string.decrypt(new int[]{23374}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{13614, 93, 113, 77, 64}), info.primaryText);
      }

      if (info.secondaryText != null && !info.secondaryText.equals(decrypt_string.decrypt(new int[]{23374}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{63214, 157, 177, 131, 128}), info.secondaryText);
      }

      return result;
   }
}
