/*
 * Copies an ad's conversion settings between an AdInfo.AdConversionInfo and a JSONObject, with
 * every key built at run time by decrypt_string.decrypt. parseJson and toJson cast the model and
 * pass it to a private static reader and writer that share no state. The reader fills each field
 * with an opt* lookup, so a missing key gives the type default or a fallback decoded from a
 * string, and nested models parse their own sub-objects. The writer fills the given object, or a
 * new one, and leaves out strings that are null or equal to a fixed decoded marker, ints that are
 * zero and booleans that are false. A few fields are written every time.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoConverter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast means any JsonModel of another type throws ClassCastException before a field is
      // read.
      readConversionInfo((AdInfo.AdConversionInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      // Returns the object the writer filled: the argument itself, or a new JSONObject when the
      // argument is null.
      return writeConversionInfo((AdInfo.AdConversionInfo)model, json);
   }

   /**
    * A null json returns at once and leaves every field as it was, including the list and the
    * nested models.
    */
   private static void readConversionInfo(AdInfo.AdConversionInfo info, JSONObject json) {
      if (json != null) {
         info.h5Url = json.optString(decrypt_string.decrypt(new int[]{2925, 5, 88, 56, 31, 1}));
         // org.json's optString turns a JSON null into the text "null", and this test catches that
         // case and stores the fixed decoded value in its place. Every string field below repeats
         // the same check.
         if (JSONObject.NULL.toString().equals(info.h5Url)) {
            info.h5Url = decrypt_string.decrypt(new int[]{7430});
         }

         // optInt gives 0 when the key is missing or not numeric, and the writer treats 0 as
         // "leave out".
         info.h5Type = json.optInt(decrypt_string.decrypt(new int[]{49305, 241, 172, 205, 224, 233, 252}));
         info.deeplinkUrl = json.optString(decrypt_string.decrypt(new int[]{10900, 240, 241, 241, 228, 248, 253, 250, 255, 193, 230, 248}));
         if (JSONObject.NULL.toString().equals(info.deeplinkUrl)) {
            info.deeplinkUrl = decrypt_string.decrypt(new int[]{7430});
         }

         // A new list is set before the array is looked up, so a missing array gives an empty list
         // rather than keeping the old entries.
         info.deeplinkConf = new ArrayList<>();
         JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{41646, 202, 203, 203, 222, 194, 199, 192, 197, 237, 193, 192, 200}));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               // Each array element gets its own new item. optJSONObject gives null for an element
               // that is not an object, and what happens then depends on the item's own parseJson.
               ParsableModel item = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
               item.parseJson(array.optJSONObject(i));
               // the item is held as its base type, so the list is used untyped here
               info.deeplinkConf.add(item);
            }
         }

         info.deeplinkExtra = json.optString(decrypt_string.decrypt(new int[]{28702, 122, 123, 123, 110, 114, 119, 112, 117, 91, 102, 106, 108, 127}));
         if (JSONObject.NULL.toString().equals(info.deeplinkExtra)) {
            info.deeplinkExtra = decrypt_string.decrypt(new int[]{7430});
         }

         info.appDownloadUrl = json.optString(decrypt_string.decrypt(new int[]{59422, 127, 110, 110, 90, 113, 105, 112, 114, 113, 127, 122, 75, 108, 114}));
         if (JSONObject.NULL.toString().equals(info.appDownloadUrl)) {
            info.appDownloadUrl = decrypt_string.decrypt(new int[]{7430});
         }

         info.marketUrl = json.optString(decrypt_string.decrypt(new int[]{55357, 80, 92, 79, 86, 88, 73, 104, 79, 81}));
         if (JSONObject.NULL.toString().equals(info.marketUrl)) {
            info.marketUrl = decrypt_string.decrypt(new int[]{7430});
         }

         info.supportThirdDownload = json.optInt(decrypt_string.decrypt(new int[]{15886, 125, 123, 126, 126, 97, 124, 122, 90, 102, 103, 124, 106, 74, 97, 121, 96, 98, 97, 111, 106}));
         // The fallback comes from a decoded string passed to new Integer, which throws
         // NumberFormatException if that text is not an integer. The fallback applies only when
         // the key is missing or its value is not numeric.
         int defaultValue = (new Integer(decrypt_string.decrypt(new int[]{56612, 22, 20, 20, 20}))).intValue();
         info.retryH5TimeStep = json.optInt(decrypt_string.decrypt(new int[]{17565, 239, 248, 233, 239, 228, 213, 168, 201, 244, 240, 248, 206, 233, 248, 237}), defaultValue);
         info.playableUrl = json.optString(decrypt_string.decrypt(new int[]{44061, 109, 113, 124, 100, 124, 127, 113, 120, 72, 111, 113}));
         if (JSONObject.NULL.toString().equals(info.playableUrl)) {
            info.playableUrl = decrypt_string.decrypt(new int[]{7430});
         }

         // Both nested models are always replaced by new instances, so they are non-null after a
         // parse even when their sub-objects are missing.
         info.playableStyleInfo = new AdInfo.PlayableStyleInfo();
         info.playableStyleInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{56230, 214, 202, 199, 223, 199, 196, 202, 195, 245, 210, 223, 202, 195, 239, 200, 192, 201})));
         info.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
         info.smallAppJumpInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{35263, 204, 210, 222, 211, 211, 254, 207, 207, 245, 202, 210, 207, 246, 209, 217, 208})));
         info.webUriSourceType = json.optInt(decrypt_string.decrypt(new int[]{22058, 93, 79, 72, 127, 88, 67, 121, 69, 95, 88, 73, 79, 126, 83, 90, 79}));
         info.callbackUrl = json.optString(decrypt_string.decrypt(new int[]{26429, 94, 92, 81, 81, 95, 92, 94, 86, 104, 79, 81}));
         if (JSONObject.NULL.toString().equals(info.callbackUrl)) {
            info.callbackUrl = decrypt_string.decrypt(new int[]{7430});
         }

         info.callbackUrlInfo = json.optString(decrypt_string.decrypt(new int[]{12409, 26, 24, 21, 21, 27, 24, 26, 18, 44, 11, 21, 48, 23, 31, 22}));
         if (JSONObject.NULL.toString().equals(info.callbackUrlInfo)) {
            info.callbackUrlInfo = decrypt_string.decrypt(new int[]{7430});
         }

         // optBoolean gives false for a missing key, which matches the writer skipping false
         // values.
         info.blockCallbackIfSpam = json.optBoolean(decrypt_string.decrypt(new int[]{44074, 72, 70, 69, 73, 65, 105, 75, 70, 70, 72, 75, 73, 65, 99, 76, 121, 90, 75, 71}));
         info.needDeeplinkReplaceAdapta = json.optBoolean(decrypt_string.decrypt(new int[]{27121, 159, 148, 148, 149, 181, 148, 148, 129, 157, 152, 159, 154, 163, 148, 129, 157, 144, 146, 148, 176, 149, 144, 129, 133, 144}));
         // The same decoded fallback is parsed again for each of the two limited-time fields.
         defaultValue = (new Integer(decrypt_string.decrypt(new int[]{29260, 124}))).intValue();
         info.h5DeeplinkLimitedTimeMs = json.optInt(decrypt_string.decrypt(new int[]{24626, 90, 7, 118, 87, 87, 66, 94, 91, 92, 89, 126, 91, 95, 91, 70, 87, 86, 102, 91, 95, 87, 127, 65}), defaultValue);
         defaultValue = (new Integer(decrypt_string.decrypt(new int[]{29260, 124}))).intValue();
         info.playableDeeplinkLimitedTimeMs = json.optInt(decrypt_string.decrypt(new int[]{34748, 204, 208, 221, 197, 221, 222, 208, 217, 248, 217, 217, 204, 208, 213, 210, 215, 240, 213, 209, 213, 200, 217, 216, 232, 213, 209, 217, 241, 207}), defaultValue);
         info.isSupportKeepPlaying = json.optBoolean(decrypt_string.decrypt(new int[]{28760, 49, 43, 11, 45, 40, 40, 55, 42, 44, 19, 61, 61, 40, 8, 52, 57, 33, 49, 54, 63}));
         // The long fallback is parsed from a decoded string in the same way and used by optLong
         // when the key is missing.
         long defaultTime = (new Long(decrypt_string.decrypt(new int[]{46174, 109, 110, 110, 110}))).longValue();
         info.keepPlayingBackOffTime = json.optLong(decrypt_string.decrypt(new int[]{51634, 217, 215, 215, 194, 226, 222, 211, 203, 219, 220, 213, 240, 211, 209, 217, 253, 212, 212, 230, 219, 223, 215}), defaultTime);
      }

   }

   /**
    * Writes info into json in place when json is given, otherwise into a new JSONObject, and
    * returns that object.
    */
   private static JSONObject writeConversionInfo(AdInfo.AdConversionInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A string is written only when it is non-null and differs from the decoded marker. A field
      // the reader set to its replacement value for a JSON null is therefore left out again.
      if (info.h5Url != null) {
         if (!info.h5Url.equals(decrypt_string.decrypt(new int[]{54350}))) {
            String key = decrypt_string.decrypt(new int[]{31753, 97, 60, 92, 123, 101});
            String value = info.h5Url;
            JsonUtils.putValue(result, key, value);
         }
      }

      // From here on json and result always refer to the same object, so swapping between them
      // never changes where values go.
      json = result;
      // A zero h5Type is left out. Reading the output back gives 0 from optInt, so the value
      // survives the round trip.
      if (info.h5Type != 0) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{44671, 23, 74, 43, 6, 15, 26}), info.h5Type);
         json = result;
      }

      if (info.deeplinkUrl != null) {
         if (!info.deeplinkUrl.equals(decrypt_string.decrypt(new int[]{54350}))) {
            String key = decrypt_string.decrypt(new int[]{37780, 240, 241, 241, 228, 248, 253, 250, 255, 193, 230, 248});
            String value = info.deeplinkUrl;
            JsonUtils.putValue(result, key, value);
         }

         json = result;
      }

      // The deeplink list is written with no null or empty check, so whatever JsonUtils.putValue
      // does with such a list applies here.
      JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{41954, 134, 135, 135, 146, 142, 139, 140, 137, 161, 141, 140, 132}), info.deeplinkConf);
      result = json;
      if (info.deeplinkExtra != null) {
         if (!info.deeplinkExtra.equals(decrypt_string.decrypt(new int[]{54350}))) {
            String key = decrypt_string.decrypt(new int[]{36245, 241, 240, 240, 229, 249, 252, 251, 254, 208, 237, 225, 231, 244});
            String value = info.deeplinkExtra;
            JsonUtils.putValue(json, key, value);
         }

         result = json;
      }

      json = result;
      if (info.appDownloadUrl != null) {
         if (!info.appDownloadUrl.equals(decrypt_string.decrypt(new int[]{54350}))) {
            String key = decrypt_string.decrypt(new int[]{27805, 252, 237, 237, 217, 242, 234, 243, 241, 242, 252, 249, 200, 239, 241});
            String value = info.appDownloadUrl;
            JsonUtils.putValue(result, key, value);
         }

         json = result;
      }

      if (info.marketUrl != null) {
         if (!info.marketUrl.equals(decrypt_string.decrypt(new int[]{54350}))) {
            String key = decrypt_string.decrypt(new int[]{34061, 96, 108, 127, 102, 104, 121, 88, 127, 97});
            String value = info.marketUrl;
            JsonUtils.putValue(json, key, value);
         }
      }

      result = json;
      if (info.supportThirdDownload != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{5109, 134, 128, 133, 133, 154, 135, 129, 161, 157, 156, 135, 145, 177, 154, 130, 155, 153, 154, 148, 145}), info.supportThirdDownload);
         result = json;
      }

      // Unlike the other ints, the retry step is written even when it is 0. Reading it back
      // returns the stored number, not the decoded fallback.
      JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{23474, 192, 215, 198, 192, 203, 250, 135, 230, 219, 223, 215, 225, 198, 215, 194}), info.retryH5TimeStep);
      if (info.playableUrl != null) {
         if (!info.playableUrl.equals(decrypt_string.decrypt(new int[]{54350}))) {
            String key = decrypt_string.decrypt(new int[]{41250, 82, 78, 67, 91, 67, 64, 78, 71, 119, 80, 78});
            String value = info.playableUrl;
            JsonUtils.putValue(result, key, value);
         }
      }

      // Both nested models are handed to JsonUtils.putModel with no null check here.
      JsonUtils.putModel(result, decrypt_string.decrypt(new int[]{31617, 241, 237, 224, 248, 224, 227, 237, 228, 210, 245, 248, 237, 228, 200, 239, 231, 238}), info.playableStyleInfo);
      JsonUtils.putModel(result, decrypt_string.decrypt(new int[]{61044, 7, 25, 21, 24, 24, 53, 4, 4, 62, 1, 25, 4, 61, 26, 18, 27}), info.smallAppJumpInfo);
      json = result;
      if (info.webUriSourceType != 0) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{36168, 63, 45, 42, 29, 58, 33, 27, 39, 61, 58, 43, 45, 28, 49, 56, 45}), info.webUriSourceType);
         json = result;
      }

      if (info.callbackUrl != null) {
         if (!info.callbackUrl.equals(decrypt_string.decrypt(new int[]{54350}))) {
            String key = decrypt_string.decrypt(new int[]{47715, 0, 2, 15, 15, 1, 2, 0, 8, 54, 17, 15});
            String value = info.callbackUrl;
            JsonUtils.putValue(json, key, value);
         }

         result = json;
      } else {
         result = json;
      }

      if (info.callbackUrlInfo != null) {
         result = json;
         if (!info.callbackUrlInfo.equals(decrypt_string.decrypt(new int[]{54350}))) {
            String key = decrypt_string.decrypt(new int[]{49884, 191, 189, 176, 176, 190, 189, 191, 183, 137, 174, 176, 149, 178, 186, 179});
            String value = info.callbackUrlInfo;
            JsonUtils.putValue(json, key, value);
            result = json;
         }
      }

      boolean flag = info.blockCallbackIfSpam;
      json = result;
      if (flag) {
         // A true flag is written. A false flag is left out, which reads back as false.
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{1067, 73, 71, 68, 72, 64, 104, 74, 71, 71, 73, 74, 72, 64, 98, 77, 120, 91, 74, 70}), info.blockCallbackIfSpam);
         json = result;
      }

      flag = info.needDeeplinkReplaceAdapta;
      result = json;
      if (flag) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45873, 95, 84, 84, 85, 117, 84, 84, 65, 93, 88, 95, 90, 99, 84, 65, 93, 80, 82, 84, 112, 85, 80, 65, 69, 80}), info.needDeeplinkReplaceAdapta);
         result = json;
      }

      // Both limited-time values are always written, so reading the output back never falls to
      // their fallback.
      JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{15158, 94, 3, 114, 83, 83, 70, 90, 95, 88, 93, 122, 95, 91, 95, 66, 83, 82, 98, 95, 91, 83, 123, 69}), info.h5DeeplinkLimitedTimeMs);
      json = result;
      JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{26525, 237, 241, 252, 228, 252, 255, 241, 248, 217, 248, 248, 237, 241, 244, 243, 246, 209, 244, 240, 244, 233, 248, 249, 201, 244, 240, 248, 208, 238}), info.playableDeeplinkLimitedTimeMs);
      flag = info.isSupportKeepPlaying;
      result = json;
      if (flag) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{5011, 250, 224, 192, 230, 227, 227, 252, 225, 231, 216, 246, 246, 227, 195, 255, 242, 234, 250, 253, 244}), info.isSupportKeepPlaying);
         result = json;
      }

      // The back-off time is always written, so reading it back never needs its fallback.
      JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{24407, 60, 50, 50, 39, 7, 59, 54, 46, 62, 57, 48, 21, 54, 52, 60, 24, 49, 49, 3, 62, 58, 50}), info.keepPlayingBackOffTime);
      return result;
   }
}
