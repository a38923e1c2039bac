/*
 * Converts a RangerInfo.RangerDetail's name, isStatic flag and argument list to and from a
 * JSONObject, with keys decoded from int arrays. Parsing reads the name with a JSON-null fallback,
 * reads the flag with optBoolean, and rebuilds the argument list by calling each new
 * RangerInfo.Argument's parseJson. Serialising omits a null or matching name and a false flag, but
 * always writes the argument list.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.ranger.model.RangerInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerDetailParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((RangerInfo.RangerDetail)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((RangerInfo.RangerDetail)jsonModel, jsonObject);
   }

   private static void parseFields(RangerInfo.RangerDetail detail, JSONObject json) {
      if (json != null) {
         // A missing key gives an empty string here; a JSON null gives "null", which the next
         // check maps to the decoded fallback.
         detail.name = json.optString(decrypt_string.decrypt(new int[]{57099, 101, 106, 102, 110}));
         if (JSONObject.NULL.toString().equals(detail.name)) {
            detail.name = decrypt_string.decrypt(new int[]{8655});
         }

         // optBoolean yields false for a missing or non-boolean value, which pairs with toJson
         // omitting false, so false survives a round trip as an absent key.
         detail.isStatic = json.optBoolean(decrypt_string.decrypt(new int[]{13328, 121, 99, 67, 100, 113, 100, 121, 115}));
         // The list is recreated on every parse with a non-null json, so earlier arguments are
         // discarded and a missing array leaves it empty.
         detail.args = new ArrayList();
         JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{16111, 159, 142, 157, 142, 130, 163, 134, 156, 155}));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               RangerInfo.Argument item = new RangerInfo.Argument();
               // Each index adds one Argument, including indexes whose entry is not an object and
               // comes back from optJSONObject as null.
               item.parseJson(array.optJSONObject(i));
               detail.args.add(item);
            }
         }

      }
   }

   private static JSONObject buildJson(RangerInfo.RangerDetail detail, JSONObject json) {
      // A null target is replaced by a new object; otherwise the caller's object is written into
      // and returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (detail.name != null && !detail.name.equals(decrypt_string.decrypt(new int[]{59305}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{19317, 27, 20, 24, 16}), detail.name);
      }

      // Only true is written, so the output has no entry for false and parsing restores false
      // through optBoolean's default.
      boolean isStatic = detail.isStatic;
      if (isStatic) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{25533, 212, 206, 238, 201, 220, 201, 212, 222}), isStatic);
      }

      // Written without a null check, unlike the string and flag fields above.
      JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{28223, 79, 94, 77, 94, 82, 115, 86, 76, 75}), detail.args);
      return result;
   }
}
