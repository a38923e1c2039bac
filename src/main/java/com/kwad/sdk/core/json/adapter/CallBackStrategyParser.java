/*
 * Converts a CallBackStrategyInfo between JSON and fields: two millisecond intervals, each with a
 * non-zero default, and two boolean switches. toJson always writes both intervals, so a stored
 * zero is not replaced by the default when parsed again. It writes a switch only when that switch
 * is true.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo.CallBackStrategyInfo;

import org.json.JSONObject;

public final class CallBackStrategyParser implements JsonConverter {

   private static void parseStrategyFields(CallBackStrategyInfo info, JSONObject json) {
      if (json == null) {
         return;
      }

      // The defaults are decoded and parsed on every call. new Integer throws
      // NumberFormatException if the decoded text is not an int.
      int defaultValue1 = new Integer(decrypt_string.decrypt(new int[]{60363, 254, 251, 251, 251}));
      info.impressionCheckMs = json.optInt(
              decrypt_string.decrypt(new int[]{8306, 27, 31, 2, 0, 23, 1, 1, 27, 29, 28, 49, 26, 23, 17, 25, 63, 1}), defaultValue1);

      int defaultValue2 = new Integer(decrypt_string.decrypt(new int[]{48298, 152, 154, 154, 154}));
      // The default applies when the key is missing or its value is not numeric, not when the
      // value is 0.
      info.callBackAdvanceMs = json.optInt(
              decrypt_string.decrypt(new int[]{13582, 109, 111, 98, 98, 76, 111, 109, 101, 79, 106, 120, 111, 96, 109, 107, 67, 125}), defaultValue2);
      // Both switches default to false when missing. The string "true" in any letter case also
      // counts as true.
      info.serverCheckSwitch = json.optBoolean(
              decrypt_string.decrypt(new int[]{64364, 31, 9, 30, 26, 9, 30, 47, 4, 9, 15, 7, 63, 27, 5, 24, 15, 4}));
      info.rewardAdvanceSwitch = json.optBoolean(decrypt_string.decrypt(new int[]{42267, 105, 126, 108, 122, 105, 127, 90, 127, 109, 122, 117, 120, 126, 72, 108, 114, 111, 120, 115}));
   }

   /**
    * Uses jsonObject when it is not null, otherwise a new object, and returns whichever was
    * filled.
    */
   private static JSONObject buildStrategyJson(CallBackStrategyInfo info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // Always written. Leaving out a zero here would bring back the default when the result is
      // parsed.
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{59940, 77, 73, 84, 86, 65, 87, 87, 77, 75, 74, 103, 76, 65, 71, 79, 105, 87}), info.impressionCheckMs);
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{31109, 230, 228, 233, 233, 199, 228, 230, 238, 196, 225, 243, 228, 235, 230, 224, 200, 246}), info.callBackAdvanceMs);
      // A false switch is omitted, and that reads back as false, so nothing is lost.
      if (info.serverCheckSwitch) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{10358, 5, 19, 4, 0, 19, 4, 53, 30, 19, 21, 29, 37, 1, 31, 2, 21, 30}), info.serverCheckSwitch);
      }
      if (info.rewardAdvanceSwitch) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{5875, 129, 150, 132, 146, 129, 151, 178, 151, 133, 146, 157, 144, 150, 160, 132, 154, 135, 144, 155}),
                 info.rewardAdvanceSwitch);
      }
      return jsonObject;
   }

   @Override
   public final void parseJson(JsonModel object, JSONObject jsonObject) {
      // The cast throws ClassCastException if object is not a CallBackStrategyInfo.
      CallBackStrategyInfo info = (CallBackStrategyInfo) object;
      parseStrategyFields(info, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
      CallBackStrategyInfo info = (CallBackStrategyInfo) object;
      return buildStrategyJson(info, jsonObject);
   }
}
