package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Maps DetailWebCardInfo to and from JSON. It has the same shape as the toolbar mapper: four long,
 * two int and two string fields.
 */
public final class DetailWebCardInfoJsonParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      readFields((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return writeFields((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo)model, object);
   }

   /**
    * Nothing is read from a null object. Missing numeric keys give 0.
    */
   private static void readFields(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo webCardInfo, JSONObject jsonObject) {
      if (jsonObject != null) {
         webCardInfo.style = jsonObject.optInt(decrypt_string.decrypt(new int[]{18181,118,113,124,105,96}));
         webCardInfo.maxTimeOut = jsonObject.optLong(decrypt_string.decrypt(new int[]{37142,123,119,110,66,127,123,115,89,99,98}));
         webCardInfo.typeLandscape = jsonObject.optLong(decrypt_string.decrypt(new int[]{44300,120,117,124,105,64,109,98,104,127,111,109,124,105}));
         webCardInfo.typePortrait = jsonObject.optLong(decrypt_string.decrypt(new int[]{56269,185,180,189,168,157,162,191,185,191,172,164,185}));
         webCardInfo.cardUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{39517,62,60,47,57,8,47,49}));
         // A JSON null comes back from optString as "null". It is replaced with a fixed decrypted
         // value here and for the card data below.
         if (JSONObject.NULL.toString().equals(webCardInfo.cardUrl)) {
            webCardInfo.cardUrl = decrypt_string.decrypt(new int[]{33505});
         }

         webCardInfo.cardData = jsonObject.optString(decrypt_string.decrypt(new int[]{285,126,124,111,121,89,124,105,124}));
         if (JSONObject.NULL.toString().equals(webCardInfo.cardData)) {
            webCardInfo.cardData = decrypt_string.decrypt(new int[]{33505});
         }

         webCardInfo.cardShowTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{26136,123,121,106,124,75,112,119,111,76,113,117,125}));
         webCardInfo.cardType = jsonObject.optInt(decrypt_string.decrypt(new int[]{48754,17,19,0,22,38,11,2,23}));
      }
   }

   /**
    * Writes into the caller's object, or a new one when null. Zero numbers are omitted, so a round
    * trip cannot tell zero from absent.
    */
   private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo webCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
      int style = webCardInfo.style;
      if (style != 0) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{23562,121,126,115,102,111}), style);
      }

      long maxTimeOut = webCardInfo.maxTimeOut;
      if (maxTimeOut != 0L) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{25735,234,230,255,211,238,234,226,200,242,243}), maxTimeOut);
      }

      long typeLandscape = webCardInfo.typeLandscape;
      if (typeLandscape != 0L) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{32372,0,13,4,17,56,21,26,16,7,23,21,4,17}), typeLandscape);
      }

      long typePortrait = webCardInfo.typePortrait;
      if (typePortrait != 0L) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{4986,14,3,10,31,42,21,8,14,8,27,19,14}), typePortrait);
      }

      // Each string is put only if non-null and different from a fixed decrypted value. Otherwise
      // its key stays absent.
      if (webCardInfo.cardUrl != null && !webCardInfo.cardUrl.equals(decrypt_string.decrypt(new int[]{60370}))) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{49278,29,31,12,26,43,12,18}), webCardInfo.cardUrl);
      }

      if (webCardInfo.cardData != null && !webCardInfo.cardData.equals(decrypt_string.decrypt(new int[]{60370}))) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{38523,24,26,9,31,63,26,15,26}), webCardInfo.cardData);
      }

      long cardShowTime = webCardInfo.cardShowTime;
      if (cardShowTime != 0L) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{33041,114,112,99,117,66,121,126,102,69,120,124,116}), cardShowTime);
      }

      int cardType = webCardInfo.cardType;
      if (cardType != 0) {
         JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{4052,183,181,166,176,128,173,164,177}), cardType);
      }

      return jsonObject;
   }
}
