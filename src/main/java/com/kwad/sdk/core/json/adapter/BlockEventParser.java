/*
 * Maps a BlockEvent to and from JSON: four long timings, two strings and a list of StackFrame
 * entries. parseJson fills the fields, and each stack element is handed to StackFrame.parseJson.
 * toJson writes the timings, the strings and the list back into one object. Two timings have
 * non-zero parse defaults, and toJson always writes them, so an explicit zero survives a round
 * trip.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventParser implements JsonConverter {

   /**
    * Returning early on a null json also keeps the existing stackTraceSample. Any other call
    * replaces that list.
    */
   private static void parseBlockFields(BlockEvent info, JSONObject json) {
      if (json == null) {
         return;
      }

      // With no default given, a missing or non-numeric value gives 0.
      info.blockDuration = json.optLong(decrypt_string.decrypt(new int[]{44869, 39, 41, 42, 38, 46, 1, 48, 55, 36, 49, 44, 42, 43}));

      // The default is decoded and parsed again on every call. new Long throws
      // NumberFormatException if the decoded text is not a whole number.
      long defaultValue1 = new Long(decrypt_string.decrypt(new int[]{2410, 91, 90, 90, 90}));
      info.blockTimeThreshold = json.optLong(
              decrypt_string.decrypt(new int[]{9369, 251, 245, 246, 250, 242, 205, 240, 244, 252, 205, 241, 235, 252, 234, 241, 246, 245, 253}), defaultValue1);

      long defaultValue2 = new Long(decrypt_string.decrypt(new int[]{22948, 149, 148, 148}));
      info.blockLoopInterval = json.optLong(
              decrypt_string.decrypt(new int[]{41019, 89, 87, 84, 88, 80, 119, 84, 84, 75, 114, 85, 79, 94, 73, 77, 90, 87}), defaultValue2);

      // A missing value gives 0, and buildBlockJson leaves out a 0 here, so the omission is undone
      // on parse.
      info.calcBlockOverhead = json.optLong(
              decrypt_string.decrypt(new int[]{32157, 254, 252, 241, 254, 223, 241, 242, 254, 246, 210, 235, 248, 239, 245, 248, 252, 249}));
      // optString turns a JSON null into the text "null"; replace it with the fallback value
      info.currentActivity = json.optString(decrypt_string.decrypt(new int[]{27774, 29, 11, 12, 12, 27, 16, 10, 63, 29, 10, 23, 8, 23, 10, 7}));
      if (JSONObject.NULL.toString().equals(info.currentActivity)) {
         info.currentActivity = decrypt_string.decrypt(new int[]{49914});
      }
      info.processName = json.optString(decrypt_string.decrypt(new int[]{29843, 227, 225, 252, 240, 246, 224, 224, 221, 242, 254, 246}));
      if (JSONObject.NULL.toString().equals(info.processName)) {
         info.processName = decrypt_string.decrypt(new int[]{49914});
      }

      // A fresh list is made before the key is checked, so a missing or non-array value leaves an
      // empty list, not null.
      info.stackTraceSample = new ArrayList();
      JSONArray tempJsonArray = json.optJSONArray(
              decrypt_string.decrypt(new int[]{33170, 225, 230, 243, 241, 249, 198, 224, 243, 241, 247, 193, 243, 255, 226, 254, 247}));
      if (tempJsonArray != null) {
         for (int i = 0; i < tempJsonArray.length(); ++i) {
            BlockEvent.StackFrame temp = new BlockEvent.StackFrame();
            // optJSONObject gives null for an element that is not an object, and that null is
            // passed on to StackFrame.parseJson unchanged.
            temp.parseJson(tempJsonArray.optJSONObject(i));
            info.stackTraceSample.add(temp);
         }
      }
   }

   /**
    * Adds keys to jsonObject, or to a new object when it is null, and returns it. A zero duration
    * or overhead is skipped, and so is a null string or one equal to the decoded marker.
    */
   private static JSONObject buildBlockJson(BlockEvent info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      if (info.blockDuration != 0L) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{54636, 14, 0, 3, 15, 7, 40, 25, 30, 13, 24, 5, 3, 2}), info.blockDuration);
      }
      // Written even when zero. Leaving it out would make parseBlockFields restore its non-zero
      // default instead of the zero.
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{61872, 210, 220, 223, 211, 219, 228, 217, 221, 213, 228, 216, 194, 213, 195, 216, 223, 220, 212}), info.blockTimeThreshold);
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{45119, 93, 83, 80, 92, 84, 115, 80, 80, 79, 118, 81, 75, 90, 77, 73, 94, 83}), info.blockLoopInterval);
      if (info.calcBlockOverhead != 0L) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{21266, 113, 115, 126, 113, 80, 126, 125, 113, 121, 93, 100, 119, 96, 122, 119, 115, 118}), info.calcBlockOverhead);
      }
      if (info.currentActivity != null && !info.currentActivity.equals(decrypt_string.decrypt(new int[]{8835}))) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{21838, 45, 59, 60, 60, 43, 32, 58, 15, 45, 58, 39, 56, 39, 58, 55}), info.currentActivity);
      }
      if (info.processName != null && !info.processName.equals(decrypt_string.decrypt(new int[]{8835}))) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{48848, 160, 162, 191, 179, 181, 163, 163, 158, 177, 189, 181}), info.processName);
      }
      // The list is always written, including when it is empty or null. How a list is stored
      // depends on JsonUtils.putValue.
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{31774, 109, 106, 127, 125, 117, 74, 108, 127, 125, 123, 77, 127, 115, 110, 114, 123}), info.stackTraceSample);
      return jsonObject;
   }

   @Override
   public final void parseJson(JsonModel object, JSONObject jsonObject) {
      // The cast throws ClassCastException if object is not a BlockEvent.
      BlockEvent info = (BlockEvent) object;
      parseBlockFields(info, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
      BlockEvent info = (BlockEvent) object;
      return buildBlockJson(info, jsonObject);
   }
}
