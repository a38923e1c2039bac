/*
 * Reads and writes the two integer type fields of a BottomBannerInfo as JSON. A value of 0 stands
 * for "absent" in both directions: parse gives 0 for a missing key, and toJson skips a 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo;

import org.json.JSONObject;

public final class BottomBannerInfoParser implements JsonConverter {

   private static void parseBannerFields(BottomBannerInfo info, JSONObject json) {
      if (json == null) {
         return;
      }

      // optInt gives 0 when the key is missing or its value cannot be turned into an int. A double
      // value is truncated, so 2.9 becomes 2.
      info.bannerSizeType = json.optInt(decrypt_string.decrypt(new int[]{33242, 184, 187, 180, 180, 191, 168, 137, 179, 160, 191, 142, 163, 170, 191}));
      info.bannerAdType = json.optInt(decrypt_string.decrypt(new int[]{3674, 56, 59, 52, 52, 63, 40, 27, 62, 14, 35, 42, 63}));
   }

   private static JSONObject buildBannerJson(BottomBannerInfo info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // Skipping 0 keeps the round trip exact, because parseBannerFields reads a missing key back
      // as 0.
      if (info.bannerSizeType != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{10891, 233, 234, 229, 229, 238, 249, 216, 226, 241, 238, 223, 242, 251, 238}), info.bannerSizeType);
      }
      if (info.bannerAdType != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{6751, 61, 62, 49, 49, 58, 45, 30, 59, 11, 38, 47, 58}), info.bannerAdType);
      }
      return jsonObject;
   }

   @Override
   public final void parseJson(JsonModel object, JSONObject jsonObject) {
      // The cast throws ClassCastException for any other JsonModel type.
      BottomBannerInfo info = (BottomBannerInfo) object;
      parseBannerFields(info, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
      BottomBannerInfo info = (BottomBannerInfo) object;
      return buildBannerJson(info, jsonObject);
   }
}
