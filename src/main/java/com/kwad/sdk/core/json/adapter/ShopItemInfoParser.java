/*
 * Carries the four string fields of a TKAdLiveShopItemInfo (item id, image URL, title, price)
 * between the model and a JSONObject. Each key is an int array decoded by decrypt_string.decrypt.
 * Parsing reads every field with optString and replaces the text of a JSON null with a decoded
 * fallback. Serialising checks each field the same way, writing it only when it is non-null and
 * not equal to another decoded comparison string. The fields are independent, so any subset may be
 * present in the output.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ShopItemInfoParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((TKAdLiveShopItemInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((TKAdLiveShopItemInfo)jsonModel, jsonObject);
   }

   private static void parseFields(TKAdLiveShopItemInfo info, JSONObject json) {
      // With a null json the method returns without touching any of the four fields.
      if (json != null) {
         // optString returns an empty string for a missing key and "null" for a JSON null value;
         // only the latter is replaced by the check below.
         info.itemId = json.optString(decrypt_string.decrypt(new int[]{25219, 234, 247, 230, 238, 202, 231}));
         // JSONObject.NULL.toString() is "null", so this catches a JSON null and stores the
         // decoded fallback instead; imageUrl, title and price repeat the same pair of steps.
         if (JSONObject.NULL.toString().equals(info.itemId)) {
            info.itemId = decrypt_string.decrypt(new int[]{38448});
         }

         info.imageUrl = json.optString(decrypt_string.decrypt(new int[]{992, 137, 141, 129, 135, 133, 181, 146, 140}));
         if (JSONObject.NULL.toString().equals(info.imageUrl)) {
            info.imageUrl = decrypt_string.decrypt(new int[]{38448});
         }

         info.title = json.optString(decrypt_string.decrypt(new int[]{55484, 200, 213, 200, 208, 217}));
         if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = decrypt_string.decrypt(new int[]{38448});
         }

         info.price = json.optString(decrypt_string.decrypt(new int[]{45711, 255, 253, 230, 236, 234}));
         if (JSONObject.NULL.toString().equals(info.price)) {
            info.price = decrypt_string.decrypt(new int[]{38448});
         }

      }
   }

   private static JSONObject buildJson(TKAdLiveShopItemInfo info, JSONObject json) {
      // A null target is replaced by a new object; otherwise the caller's object is mutated in
      // place and returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Null, or a value equal to the decoded comparison string, produces no entry; each later
      // field is tested on its own, so skipping one does not affect the rest.
      if (info.itemId != null && !info.itemId.equals(decrypt_string.decrypt(new int[]{10505}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{64053, 92, 65, 80, 88, 124, 81}), info.itemId);
      }

      if (info.imageUrl != null && !info.imageUrl.equals(decrypt_string.decrypt(new int[]{10505}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{56842, 99, 103, 107, 109, 111, 95, 120, 102}), info.imageUrl);
      }

      if (info.title != null && !info.title.equals(decrypt_string.decrypt(new int[]{10505}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{8716, 120, 101, 120, 96, 105}), info.title);
      }

      if (info.price != null && !info.price.equals(decrypt_string.decrypt(new int[]{10505}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{43422, 238, 236, 247, 253, 251}), info.price);
      }

      return result;
   }
}
