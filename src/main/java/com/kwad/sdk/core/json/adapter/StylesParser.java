/*
 * Converts an AdMatrixInfo.Styles and its list of AdMatrixInfo.MatrixTemplate to and from a
 * JSONObject. Parsing builds a new list and fills it by calling each new template's parseJson on
 * the matching array element. Serialising writes the whole list under a key decoded from a
 * separate int array.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((AdMatrixInfo.Styles)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((AdMatrixInfo.Styles)jsonModel, jsonObject);
   }

   private static void parseFields(AdMatrixInfo.Styles styles, JSONObject json) {
      if (json != null) {
         // The list is reset on each parse with a non-null json, so a missing array yields an
         // empty list and old templates are dropped.
         styles.templateList = new ArrayList();
         JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{32506, 142, 159, 151, 138, 150, 155, 142, 159, 137}));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               AdMatrixInfo.MatrixTemplate item = new AdMatrixInfo.MatrixTemplate();
               // Each index produces a template even when its element is not an object, so the
               // list length equals the array length.
               item.parseJson(array.optJSONObject(i));
               styles.templateList.add(item);
            }
         }

      }
   }

   private static JSONObject buildJson(AdMatrixInfo.Styles styles, JSONObject json) {
      // A null target becomes a new object; otherwise the caller's object is written into and
      // returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // The list is handed to JsonUtils.putValue with no null or empty check.
      JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{154, 238, 255, 247, 234, 246, 251, 238, 255, 233}), styles.templateList);
      return result;
   }
}
