/*
 * Converts a BlockErrorInfo to and from a JSONObject through the JsonConverter interface.
 * parseJson reads two strings and two booleans out of the object, and toJson writes them back,
 * leaving out values that match their defaults. Every key is made at run time by
 * decrypt_string.decrypt from an int array, so reading and writing a field each need that same
 * call.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo;

import org.json.JSONObject;

public final class BlockErrorInfoParser implements JsonConverter {

   /**
    * A null json leaves every field of info unchanged. An absent key gives optString's empty text
    * or optBoolean's false.
    */
   private static void parseErrorFields(BlockErrorInfo info, JSONObject json) {
      if (json == null) {
         return;
      }

      // optString turns a JSON null into the text "null"; replace it with the fallback value
      info.errorName = json.optString(decrypt_string.decrypt(new int[]{25165, 61, 63, 36, 35, 57, 40, 63, 3, 44, 32, 40}));
      if (JSONObject.NULL.toString().equals(info.errorName)) {
         info.errorName = decrypt_string.decrypt(new int[]{53027});
      }
      info.errorMsg = json.optString(decrypt_string.decrypt(new int[]{19298, 7, 16, 16, 13, 16, 47, 17, 5}));
      if (JSONObject.NULL.toString().equals(info.errorMsg)) {
         info.errorMsg = decrypt_string.decrypt(new int[]{53027});
      }
      // optBoolean gives true only for a JSON true or the string "true" in any letter case. A
      // missing key or any other value gives false.
      info.isFatal = json.optBoolean(decrypt_string.decrypt(new int[]{47934, 87, 77, 122, 87, 77, 95, 92, 82, 91}));
      info.isAnr = json.optBoolean(decrypt_string.decrypt(new int[]{12058, 114, 123, 105, 87, 123, 110, 104, 115, 98}));
   }

   /**
    * Adds keys to the given object, or to a new one when it is null, and returns that object. Null
    * strings, strings equal to the decoded marker, and false flags are not written.
    */
   private static JSONObject buildErrorJson(BlockErrorInfo info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      if (info.errorName != null && !info.errorName.equals(decrypt_string.decrypt(new int[]{60936}))) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{43017, 121, 123, 96, 103, 125, 108, 123, 71, 104, 100, 108}), info.errorName);
      }
      if (info.errorMsg != null && !info.errorMsg.equals(decrypt_string.decrypt(new int[]{60936}))) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{2590, 123, 108, 108, 113, 108, 83, 109, 121}), info.errorMsg);
      }
      // A false flag is omitted, and parseErrorFields reads a missing flag back as false, so the
      // round trip still holds.
      if (info.isFatal) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{54715, 210, 200, 255, 210, 200, 218, 217, 215, 222}), info.isFatal);
      }
      if (info.isAnr) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{5293, 197, 204, 222, 224, 204, 217, 223, 196, 213}), info.isAnr);
      }
      return jsonObject;
   }

   @Override
   public final void parseJson(JsonModel object, JSONObject jsonObject) {
      // The cast throws ClassCastException if object is not a BlockErrorInfo. A null jsonObject is
      // handled inside the helper.
      BlockErrorInfo info = (BlockErrorInfo) object;
      parseErrorFields(info, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
      BlockErrorInfo info = (BlockErrorInfo) object;
      return buildErrorJson(info, jsonObject);
   }
}
