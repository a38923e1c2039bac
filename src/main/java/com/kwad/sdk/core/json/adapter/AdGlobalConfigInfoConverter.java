/*
 * Maps an AdGlobalConfigInfo to and from JSON: one page type int plus two nested models that parse
 * and write their own sub-objects. The reader replaces both nested models with new instances
 * before parsing, so they are non-null afterwards even when their sub-objects are missing. The
 * writer fills the given object, or a new one, and leaves out the page type when it is 0. It
 * passes both nested models to JsonUtils.putModel with no null check.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdGlobalConfigInfoConverter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readGlobalConfigInfo((AdGlobalConfigInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeGlobalConfigInfo((AdGlobalConfigInfo)model, json);
   }

   /**
    * A null json returns without touching any field, so the existing nested models stay in place.
    */
   private static void readGlobalConfigInfo(AdGlobalConfigInfo info, JSONObject json) {
      if (json != null) {
         info.neoPageType = json.optInt(decrypt_string.decrypt(new int[]{47744, 238, 229, 239, 208, 225, 231, 229, 212, 249, 240, 229}));
         info.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
         // optJSONObject gives null for a missing or non-object value, and how that is handled
         // depends on the nested model's own parseJson.
         info.neoScanAggregationSceneInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{44591, 65, 74, 64, 124, 76, 78, 65, 110, 72, 72, 93, 74, 72, 78, 91, 70, 64, 65, 124, 76, 74, 65, 74, 102, 65, 73, 64})));
         info.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
         info.adVideoPreCacheConfig.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{32982, 183, 178, 128, 191, 178, 179, 185, 134, 164, 179, 149, 183, 181, 190, 179, 149, 185, 184, 176, 191, 177})));
      }

   }

   private static JSONObject writeGlobalConfigInfo(AdGlobalConfigInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      int pageType = info.neoPageType;
      json = result;
      // A zero page type is left out, which reads back as 0 from optInt.
      if (pageType != 0) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{3296, 142, 133, 143, 176, 129, 135, 133, 180, 153, 144, 133}), info.neoPageType);
         json = result;
      }

      result = json;
      // Both nested models are written every time, under their own decoded keys.
      JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{27519, 17, 26, 16, 44, 28, 30, 17, 62, 24, 24, 13, 26, 24, 30, 11, 22, 16, 17, 44, 28, 26, 17, 26, 54, 17, 25, 16}), info.neoScanAggregationSceneInfo);

      JsonUtils.putModel(result, decrypt_string.decrypt(new int[]{43215, 174, 171, 153, 166, 171, 170, 160, 159, 189, 170, 140, 174, 172, 167, 170, 140, 160, 161, 169, 166, 168}), info.adVideoPreCacheConfig);
      return result;
   }
}
