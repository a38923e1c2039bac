/*
 * Converts the two video type ints of an AdInfo.AdFeedInfo to and from a JSONObject under decoded
 * keys. parseJson reads each int with optInt, so a missing key gives 0. toJson writes into the
 * given object, or a new one when it is null, and leaves out any value equal to 0. Writing and
 * then reading the result therefore gives back the same two values.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdFeedInfoConverter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFeedInfo((AdInfo.AdFeedInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFeedInfo((AdInfo.AdFeedInfo)model, json);
   }

   /**
    * A null json leaves both fields unchanged rather than resetting them to 0.
    */
   private static void readFeedInfo(AdInfo.AdFeedInfo info, JSONObject json) {
      if (json != null) {
         info.videoSoundType = json.optInt(decrypt_string.decrypt(new int[]{15708, 42, 53, 56, 57, 51, 15, 51, 41, 50, 56, 8, 37, 44, 57}));
         info.videoAutoPlayType = json.optInt(decrypt_string.decrypt(new int[]{7673, 143, 144, 157, 156, 150, 184, 140, 141, 150, 169, 149, 152, 128, 173, 128, 137, 156}));
      }

   }

   private static JSONObject writeFeedInfo(AdInfo.AdFeedInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      int type = info.videoSoundType;
      json = result;
      // For example, videoSoundType 0 adds no key, and a later read of that object sets it back to
      // 0.
      if (type != 0) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{20762, 108, 115, 126, 127, 117, 73, 117, 111, 116, 126, 78, 99, 106, 127}), info.videoSoundType);
         json = result;
      }

      type = info.videoAutoPlayType;
      result = json;
      if (type != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{10027, 93, 66, 79, 78, 68, 106, 94, 95, 68, 123, 71, 74, 82, 127, 82, 91, 78}), info.videoAutoPlayType);
         result = json;
      }

      return result;
   }
}
