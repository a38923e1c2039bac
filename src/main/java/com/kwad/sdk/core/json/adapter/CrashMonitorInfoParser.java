/*
 * Converts a MonitorConfig between JSON and fields. It handles four string lists, a list of nested
 * MonitorInfo entries, three numbers with decoded defaults and an int flag field. Parsing rebuilds
 * every list from scratch and sends each nested entry to MonitorInfo.parseJson. toJson writes
 * every field except a zero flag value, so the defaulted numbers keep an explicit zero through a
 * round trip.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashMonitorInfoParser implements JsonConverter {

   /**
    * A null json returns before any list is replaced, so info keeps its previous lists and
    * numbers.
    */
   private static void parseMonitorFields(MonitorConfig info, JSONObject json) {
      if (json == null) {
         return;
      }

      // Each list is newly made before its key is read, so a missing key or a non-array value
      // gives an empty list.
      info.allowClassNames = new ArrayList();
      JSONArray tempJsonArray = json.optJSONArray(
              decrypt_string.decrypt(new int[]{11249, 130, 136, 130, 133, 148, 156, 183, 152, 157, 133, 148, 131, 189, 152, 130, 133}));
      if (tempJsonArray != null) {
         for (int i = 0; i < tempJsonArray.length(); ++i) {
            // Each element must be a string or JSON null. An element of another type, such as a
            // number, makes the cast throw ClassCastException, which ends the parse partway.
            info.allowClassNames.add((String) tempJsonArray.opt(i));
         }
      }

      info.denyClassNames = new ArrayList();
      tempJsonArray = json.optJSONArray(
              decrypt_string.decrypt(new int[]{4162, 49, 38, 41, 4, 43, 46, 54, 39, 48, 14, 43, 49, 54}));
      if (tempJsonArray != null) {
         for (int i = 0; i < tempJsonArray.length(); ++i) {
            info.denyClassNames.add((String) tempJsonArray.opt(i));
         }
      }

      info.allowKeywords = new ArrayList();
      tempJsonArray = json.optJSONArray(decrypt_string.decrypt(new int[]{37097, 132, 136, 157, 155, 128, 145, 185, 155, 128,
              135, 157, 140, 155, 167, 136, 132, 140, 165, 128, 154, 157}));
      if (tempJsonArray != null) {
         for (int i = 0; i < tempJsonArray.length(); ++i) {
            info.allowKeywords.add((String) tempJsonArray.opt(i));
         }
      }

      info.denyKeywords = new ArrayList();
      tempJsonArray = json.optJSONArray(decrypt_string.decrypt(new int[]{17734, 37, 41, 43, 43, 41, 40, 22, 52, 47, 40, 50, 35,
              52, 8, 39, 43, 35, 10, 47, 53, 50}));
      if (tempJsonArray != null) {
         for (int i = 0; i < tempJsonArray.length(); ++i) {
            info.denyKeywords.add((String) tempJsonArray.opt(i));
         }
      }

      // Unlike the string lists, these elements are objects, and each one becomes a new
      // MonitorInfo.
      info.blockConfigList = new ArrayList();
      tempJsonArray = json.optJSONArray(
              decrypt_string.decrypt(new int[]{60794, 28, 31, 27, 14, 15, 8, 31, 57, 21, 20, 28, 19, 29, 54, 19, 9, 14}));
      if (tempJsonArray != null) {
         for (int i = 0; i < tempJsonArray.length(); ++i) {
            MonitorInfo temp = new MonitorInfo();
            // An element that is not an object arrives as null from optJSONObject and is passed to
            // MonitorInfo.parseJson as it is.
            temp.parseJson(tempJsonArray.optJSONObject(i));
            info.blockConfigList.add(temp);
         }
      }

      // default values are kept as encoded strings and converted here
      int defaultValue1 = new Integer(decrypt_string.decrypt(new int[]{59369, 220}));
      // The decoded default applies only when the key is missing or not numeric. A present 0 is
      // kept as 0.
      info.sampleRate = json.optInt(
              decrypt_string.decrypt(new int[]{4482, 227, 228, 246, 231, 240, 196, 235, 238, 246, 231, 240, 209, 251, 241, 246, 231, 239, 193, 234, 231, 225, 233, 204, 247, 239}),
              defaultValue1);

      int defaultValue2 = new Integer(decrypt_string.decrypt(new int[]{38699, 26, 27}));
      info.maxCount = json.optInt(decrypt_string.decrypt(new int[]{2996, 214, 213, 192, 215, 220, 250, 193, 217}), defaultValue2);

      // new Double accepts any text Double.parseDouble accepts, and it throws
      // NumberFormatException otherwise.
      double defaultValue3 = new Double(decrypt_string.decrypt(new int[]{44381, 109, 115, 109, 108}));
      // optDouble also turns a numeric string into a double, so "0.5" is read as 0.5.
      info.threshold = json.optDouble(decrypt_string.decrypt(new int[]{4523, 217, 202, 223, 194, 196}), defaultValue3);

      // No default is given, so a missing key gives 0, which matches the zero that
      // buildMonitorJson skips.
      info.monitorFlags = json.optInt(
              decrypt_string.decrypt(new int[]{61387, 166, 164, 165, 162, 191, 164, 185, 152, 188, 162, 191, 168, 163}));
   }

   /**
    * Adds keys to the given object, or to a new one when null, and returns it. Only monitorFlags
    * is left out, and only when it is zero.
    */
   private static JSONObject buildMonitorJson(MonitorConfig info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // The lists are written every time, even when empty, so the keys are always present in the
      // output.
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{41230, 125, 119, 125, 122, 107, 99, 72, 103, 98, 122, 107, 124, 66, 103, 125, 122}), info.allowClassNames);
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{33479, 180, 163, 172, 129, 174, 171, 179, 162, 181, 139, 174, 180, 179}), info.denyClassNames);
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{37843, 190, 178, 167, 161, 186, 171, 131, 161, 186, 189, 167, 182, 161, 157, 178, 190, 182, 159, 186, 160, 167}), info.allowKeywords);
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decrypt_string.decrypt(
              new int[]{7975, 68, 72, 74, 74, 72, 73, 119, 85, 78, 73, 83, 66, 85, 105, 70, 74, 66, 107, 78, 84, 83}), info.denyKeywords);
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{24828, 154, 153, 157, 136, 137, 142, 153, 191, 147, 146, 154, 149, 155, 176, 149, 143, 136}), info.blockConfigList);
      // The three defaulted numbers are always written. A stored zero must stay in the output, or
      // parsing would replace it with the default.
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{49170, 115, 116, 102, 119, 96, 84, 123, 126, 102, 119, 96, 65, 107, 97, 102, 119, 127, 81, 122, 119, 113, 121, 92, 103, 127}), info.sampleRate);
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{23589, 71, 68, 81, 70, 77, 107, 80, 72}), info.maxCount);
      com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
              decrypt_string.decrypt(new int[]{46864, 98, 113, 100, 121, 127}), info.threshold);
      if (info.monitorFlags != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{50919, 138, 136, 137, 142, 147, 136, 149, 180, 144, 142, 147, 132, 143}), info.monitorFlags);
      }
      return jsonObject;
   }

   @Override
   public final void parseJson(JsonModel object, JSONObject jsonObject) {
      // The cast throws ClassCastException if object is not a MonitorConfig.
      MonitorConfig info = (MonitorConfig) object;
      parseMonitorFields(info, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
      MonitorConfig info = (MonitorConfig) object;
      return buildMonitorJson(info, jsonObject);
   }
}
