/*
 * Converts a StatusInfo between the model and a JSONObject. The model holds two ints, two nested
 * models (a StatusInfo.SplashAdInfo and a StatusInfo.NativeAdRequestInfo) and a list of
 * AdRequestModel2. Parsing creates fresh nested objects and a fresh list on every call and lets
 * each one's parseJson read its own sub-object or array element. Serialising writes the ints only
 * when nonzero and always writes the nested models and the list, using JsonUtils.putJsonModel for
 * models and JsonUtils.putValue for the rest.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.AdRequestModel2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((StatusInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((StatusInfo)jsonModel, jsonObject);
   }

   private static void parseFields(StatusInfo info, JSONObject json) {
      // A null json leaves every field as it was, including any nested objects from an earlier
      // parse.
      if (json != null) {
         // optInt yields 0 for a missing or non-numeric value, which matches toJson skipping
         // zeros, so a zero round-trips as an absent key.
         info.primaryValue = json.optInt(decrypt_string.decrypt(new int[]{56727, 231, 242, 229, 228, 248, 249, 246, 251, 197, 242, 244, 248, 250, 250, 242, 249, 243}));
         info.secondaryValue = json.optInt(decrypt_string.decrypt(new int[]{35248, 192, 194, 223, 215, 194, 209, 221, 221, 209, 196, 217, 211, 226, 213, 211, 223, 221, 221, 213, 222, 212}));
         // Both nested models are always newly created and parsed even when their sub-object is
         // absent, in which case parseJson receives the null that optJSONObject returns.
         info.splashAdInfo = new StatusInfo.SplashAdInfo();
         info.splashAdInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{22714, 201, 202, 214, 219, 201, 210, 251, 222, 243, 212, 220, 213})));
         info.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
         info.nativeAdRequestInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{28486, 40, 39, 50, 47, 48, 35, 7, 34, 15, 40, 32, 41})));
         // The list is replaced first, so a missing array leaves it empty rather than null, and
         // one model is appended per array index.
         info.adRequestModels = new ArrayList();
         JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{65422, 250, 239, 253, 229, 221, 250, 239, 250, 253}));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               AdRequestModel2 item = new AdRequestModel2();
               item.parseJson(array.optJSONObject(i));
               info.adRequestModels.add(item);
            }
         }

      }
   }

   private static JSONObject buildJson(StatusInfo info, JSONObject json) {
      // A null target gets a new object; otherwise the caller's object is filled in and returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Zero is treated as unset and omitted; any other value, negative included, is written.
      if (info.primaryValue != 0) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{9234, 98, 119, 96, 97, 125, 124, 115, 126, 64, 119, 113, 125, 127, 127, 119, 124, 118}), info.primaryValue);
      }

      if (info.secondaryValue != 0) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{2964, 228, 230, 251, 243, 230, 245, 249, 249, 245, 224, 253, 247, 198, 241, 247, 251, 249, 249, 241, 250, 240}), info.secondaryValue);
      }

      // Unlike the ints, the nested models and the list are passed on without any check here.
      JsonUtils.putJsonModel(result, decrypt_string.decrypt(new int[]{46476, 255, 252, 224, 237, 255, 228, 205, 232, 197, 226, 234, 227}), info.splashAdInfo);
      JsonUtils.putJsonModel(result, decrypt_string.decrypt(new int[]{13725, 243, 252, 233, 244, 235, 248, 220, 249, 212, 243, 251, 242}), info.nativeAdRequestInfo);
      JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{19772, 72, 93, 79, 87, 111, 72, 93, 72, 79}), info.adRequestModels);
      return result;
   }
}
