/*
 * Reads and writes the single packageName string of a PackageInfo2 through a JSONObject, with the
 * key decoded from an int array. Parsing maps a JSON null's text to a decoded fallback.
 * Serialising writes the name only when it is non-null and differs from another decoded string.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageInfoParser2 implements JsonConverter {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((PackageInfo2)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((PackageInfo2)jsonModel, jsonObject);
   }

   private static void parseFields(PackageInfo2 info, JSONObject json) {
      // A null json leaves packageName unchanged.
      if (json != null) {
         info.packageName = json.optString(decrypt_string.decrypt(new int[]{44028, 140, 157, 159, 151, 157, 155, 153, 178, 157, 145, 153}));
         // optString renders a JSON null as "null", matching JSONObject.NULL.toString(); this
         // branch swaps that for the fallback.
         if (JSONObject.NULL.toString().equals(info.packageName)) {
            info.packageName = decrypt_string.decrypt(new int[]{46538});
         }

      }
   }

   private static JSONObject buildJson(PackageInfo2 info, JSONObject json) {
      // A null target is replaced by a new object; otherwise the caller's object is updated and
      // returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Null or a value equal to the decoded comparison string is left out of the output.
      if (info.packageName != null && !info.packageName.equals(decrypt_string.decrypt(new int[]{49681}))) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{12616, 56, 41, 43, 35, 41, 47, 45, 6, 41, 37, 45}), info.packageName);
      }

      return result;
   }
}
