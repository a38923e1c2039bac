package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Maps DetailTopToolBarInfo. The cast in each override throws ClassCastException if given any
 * other model type.
 */
public final class DetailTopToolBarInfoJsonParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      readFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return writeFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo)model, object);
   }

   /**
    * A null object leaves every field untouched. The show time and time-out are read as long and
    * the style as int; missing keys give 0.
    */
   private static void readFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo topToolBarInfo, JSONObject jsonObject) {
      if (jsonObject != null) {
         topToolBarInfo.callButtonShowTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{24641,34,32,45,45,3,52,53,53,46,47,18,41,46,54,21,40,44,36}));
         topToolBarInfo.callButtonDescription = jsonObject.optString(decrypt_string.decrypt(new int[]{27614,189,191,178,178,156,171,170,170,177,176,154,187,173,189,172,183,174,170,183,177,176}));
         // optString turns a JSON null into the text "null". That text is swapped for a fixed
         // decrypted value so it never reaches the model. The two strings below get the same
         // check.
         if (JSONObject.NULL.toString().equals(topToolBarInfo.callButtonDescription)) {
            topToolBarInfo.callButtonDescription = decrypt_string.decrypt(new int[]{18422});
         }

         topToolBarInfo.rewardIconUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{56615,85,66,80,70,85,67,110,68,72,73,114,85,75}));
         if (JSONObject.NULL.toString().equals(topToolBarInfo.rewardIconUrl)) {
            topToolBarInfo.rewardIconUrl = decrypt_string.decrypt(new int[]{18422});
         }

         topToolBarInfo.rewardCallDescription = jsonObject.optString(decrypt_string.decrypt(new int[]{50231,69,82,64,86,69,83,116,86,91,91,115,82,68,84,69,94,71,67,94,88,89}));
         if (JSONObject.NULL.toString().equals(topToolBarInfo.rewardCallDescription)) {
            topToolBarInfo.rewardCallDescription = decrypt_string.decrypt(new int[]{18422});
         }

         topToolBarInfo.style = jsonObject.optInt(decrypt_string.decrypt(new int[]{49518,29,26,23,2,11}));
         topToolBarInfo.maxTimeOut = jsonObject.optLong(decrypt_string.decrypt(new int[]{34402,15,3,26,54,11,15,7,45,23,22}));
      }
   }

   /**
    * Writes into the given object, or a new one when null, and returns it. Numbers equal to 0 are
    * left out, matching the 0 the reader gives for a missing key.
    */
   private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo topToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
      long callButtonShowTime = topToolBarInfo.callButtonShowTime;
      if (callButtonShowTime != 0L) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{56637,94,92,81,81,127,72,73,73,82,83,110,85,82,74,105,84,80,88}), callButtonShowTime);
      }

      // A string is written only when non-null and not equal to a fixed decrypted value. In either
      // of those cases the key is left out.
      if (topToolBarInfo.callButtonDescription != null && !topToolBarInfo.callButtonDescription.equals(decrypt_string.decrypt(new int[]{38018}))) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{44486,165,167,170,170,132,179,178,178,169,168,130,163,181,165,180,175,182,178,175,169,168}), topToolBarInfo.callButtonDescription);
      }

      if (topToolBarInfo.rewardIconUrl != null && !topToolBarInfo.rewardIconUrl.equals(decrypt_string.decrypt(new int[]{38018}))) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{38599,181,162,176,166,181,163,142,164,168,169,146,181,171}), topToolBarInfo.rewardIconUrl);
      }

      if (topToolBarInfo.rewardCallDescription != null && !topToolBarInfo.rewardCallDescription.equals(decrypt_string.decrypt(new int[]{38018}))) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{52968,154,141,159,137,154,140,171,137,132,132,172,141,155,139,154,129,152,156,129,135,134}), topToolBarInfo.rewardCallDescription);
      }

      int style = topToolBarInfo.style;
      if (style != 0) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{23197,238,233,228,241,248}), style);
      }

      long maxTimeOut = topToolBarInfo.maxTimeOut;
      if (maxTimeOut != 0L) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{37522,255,243,234,198,251,255,247,221,231,230}), maxTimeOut);
      }

      return jsonObject;
   }
}
