package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Maps DetailCommonInfo to and from JSON; each of its three int fields sits under a decrypted key.
 */
public final class DetailCommonInfoJsonParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      readFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return writeFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo)model, object);
   }

   /**
    * A null object leaves the model unchanged. A missing key reads as 0 through optInt, which is
    * the same value writeFields leaves out.
    */
   private static void readFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo commonInfo, JSONObject jsonObject) {
      if (jsonObject != null) {
         commonInfo.middleEndcardShowTime = jsonObject.optInt(decrypt_string.decrypt(new int[]{24089,116,112,125,125,117,124,92,119,125,122,120,107,125,74,113,118,110,77,112,116,124}));
         commonInfo.rewardFullClickSwitch = jsonObject.optInt(decrypt_string.decrypt(new int[]{31051,57,46,60,42,57,47,13,62,39,39,8,39,34,40,32,24,60,34,63,40,35}));
         commonInfo.rewardInteractionType = jsonObject.optInt(decrypt_string.decrypt(new int[]{56641,51,36,54,32,51,37,8,47,53,36,51,32,34,53,40,46,47,21,56,49,36}));
      }
   }

   /**
    * Fills the caller's object, or a new one when null, and returns it. Fields equal to 0 are
    * skipped, so zero and absent read back alike.
    */
   private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo commonInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
      int middleEndcardShowTime = commonInfo.middleEndcardShowTime;
      if (middleEndcardShowTime != 0) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{15615,146,150,155,155,147,154,186,145,155,156,158,141,155,172,151,144,136,171,150,146,154}), middleEndcardShowTime);
      }

      int rewardFullClickSwitch = commonInfo.rewardFullClickSwitch;
      if (rewardFullClickSwitch != 0) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{255,141,154,136,158,141,155,185,138,147,147,188,147,150,156,148,172,136,150,139,156,151}), rewardFullClickSwitch);
      }

      int rewardInteractionType = commonInfo.rewardInteractionType;
      if (rewardInteractionType != 0) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{6674,96,119,101,115,96,118,91,124,102,119,96,115,113,102,123,125,124,70,107,98,119}), rewardInteractionType);
      }

      return jsonObject;
   }
}
