/*
 * Stores a ShowFrequency's show count and last show time in JSON and reads them back. The reader
 * uses optInt and optLong, so a missing key gives 0. The writer fills the given object, or a new
 * one, and skips a count or time that is zero, matching what the reader returns for a missing key.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.components.core.frequency.ShowFrequency;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ComponentInfoConverter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readComponentInfo((ShowFrequency)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeComponentInfo((ShowFrequency)model, json);
   }

   /**
    * A null json leaves both the count and the time as they were.
    */
   private static void readComponentInfo(ShowFrequency info, JSONObject json) {
      if (json != null) {
         info.showCount = json.optInt(decrypt_string.decrypt(new int[]{56273, 178, 164, 163, 163, 180, 191, 165, 144, 178, 165, 184, 167, 180, 146, 190, 164, 191, 165}));
         // The time is read as a long, so a value beyond int range is kept whole.
         info.lastShowTime = json.optLong(decrypt_string.decrypt(new int[]{34885, 41, 36, 54, 49, 3, 42, 55, 38, 32, 4, 38, 49, 44, 51, 32, 17, 44, 40, 32, 54, 49, 36, 40, 53}));
      }

   }

   private static JSONObject writeComponentInfo(ShowFrequency info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      int count = info.showCount;
      json = result;
      if (count != 0) {
         JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{64829, 94, 72, 79, 79, 88, 83, 73, 124, 94, 73, 84, 75, 88, 126, 82, 72, 83, 73}), info.showCount);
         json = result;
      }

      long lastTime = info.lastShowTime;
      result = json;
      // A zero time is left out. For example, a model with count 3 and time 0 produces one key,
      // and reading it back restores time 0.
      if (lastTime != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{22740, 184, 181, 167, 160, 146, 187, 166, 183, 177, 149, 183, 160, 189, 162, 177, 128, 189, 185, 177, 167, 160, 181, 185, 164}), info.lastShowTime);
         result = json;
      }

      return result;
   }
}
