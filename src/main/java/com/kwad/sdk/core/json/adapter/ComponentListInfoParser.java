/*
 * Converts a ComponentListInfo to and from a JSONObject that holds one array of component entries.
 * Both public methods cast the JsonModel and pass it to a private static helper. Parsing builds a
 * fresh list and lets each element's own parseJson read its entry. Serialising writes the whole
 * list back under a key decoded from a different int array.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.ranger.component.data.ComponentListInfo;
import com.kwad.sdk.ranger.component.data.ComponentNameInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComponentListInfoParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      // The cast throws ClassCastException if any other model type is passed in; toJson below has
      // the same precondition.
      parseFields((ComponentListInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((ComponentListInfo)jsonModel, jsonObject);
   }

   private static void parseFields(ComponentListInfo info, JSONObject json) {
      if (json != null) {
         // The list is replaced before the array is read, so a missing key still leaves an empty,
         // non-null list and drops whatever the model held before.
         info.components = new ArrayList();
         JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{20682, 184, 171, 164, 173, 175, 184}));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               ComponentNameInfo item = new ComponentNameInfo();
               // One item is appended per index even when optJSONObject yields null for a
               // non-object entry, so the list length matches the array length.
               item.parseJson(array.optJSONObject(i));
               info.components.add(item);
            }
         }

      }
   }

   private static JSONObject buildJson(ComponentListInfo info, JSONObject json) {
      // A null target gets a fresh object; otherwise the caller's object is filled in place and
      // that same instance is returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{62954, 152, 139, 132, 141, 143, 152}), info.components);
      return result;
   }
}
