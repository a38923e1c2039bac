/*
 * Maps an InterstitialReportInfo to and from a JSONObject, one key per field, with each key string
 * produced at run time by decrypt_string.decrypt. parseJson and toJson only cast the model and
 * hand off to readFields and writeFields, which share no state. Reading fills each listed field
 * from opt getters, so absent keys leave 0 or the string fallback. Writing skips zero numbers and
 * null or fallback strings, so such fields are left out of the output and come back as 0 or the
 * fallback when read again.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no state: one instance can serve any number of models, since all work happens in the
 * static helpers on the objects passed in.
 */
public final class InterstitialReportInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException if a model of another type is passed, before any field
      // is touched.
      readFields((InterstitialReportInfo)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((InterstitialReportInfo)model, json);
  }

  /**
   * Overwrites each listed field of info in place; nothing is returned and no field outside this
   * list is changed.
   */
  private static void readFields(InterstitialReportInfo info, JSONObject json) {
    // A null json leaves info exactly as it was, rather than resetting fields to defaults.
    if (json != null) {
      // optInt yields 0 when the key is missing or its value can't be read as a number, so a
      // status of 0 can't be told apart from no status.
      info.status = json.optInt(decrypt_string.decrypt(new int[]{33618, 33, 38, 51, 38, 39, 33}));
      info.type = json.optInt(decrypt_string.decrypt(new int[]{18187, 127, 114, 123, 110}));
      // Time and duration fields go through optLong, so values past the int range keep their full
      // value; a missing key gives 0L.
      info.loadDataTime = json.optLong(decrypt_string.decrypt(new int[]{41238, 122, 121, 119, 114, 73, 114, 119, 98, 119, 73, 114, 99, 100, 119, 98, 127, 121, 120, 73, 123, 101}));
      info.renderDuration = json.optLong(decrypt_string.decrypt(new int[]{22986, 184, 175, 164, 174, 175, 184, 149, 174, 191, 184, 171, 190, 163, 165, 164, 149, 167, 185}));
      info.renderType = json.optInt(decrypt_string.decrypt(new int[]{41834, 24, 15, 4, 14, 15, 24, 53, 30, 19, 26, 15}));
      info.expectedRenderType = json.optInt(decrypt_string.decrypt(new int[]{56611, 70, 91, 83, 70, 64, 87, 70, 71, 124, 81, 70, 77, 71, 70, 81, 124, 87, 90, 83, 70}));
      info.materialType = json.optInt(decrypt_string.decrypt(new int[]{13779, 190, 178, 167, 182, 161, 186, 178, 191, 140, 167, 170, 163, 182}));
      info.downloadDuration = json.optLong(decrypt_string.decrypt(new int[]{53211, 191, 180, 172, 181, 183, 180, 186, 191, 132, 191, 174, 169, 186, 175, 178, 180, 181, 132, 182, 168}));
      info.downloadType = json.optInt(decrypt_string.decrypt(new int[]{65354, 46, 37, 61, 36, 38, 37, 43, 46, 21, 62, 51, 58, 47}));
      info.downloadSize = json.optLong(decrypt_string.decrypt(new int[]{22561, 69, 78, 86, 79, 77, 78, 64, 69, 126, 82, 72, 91, 68}));
      info.errorCode = json.optInt(decrypt_string.decrypt(new int[]{36442, 63, 40, 40, 53, 40, 5, 57, 53, 62, 63}));
      // optString on an explicit JSON null returns the text of JSONObject.NULL, not a Java null,
      // so the check below is what turns such a value into the fallback.
      info.errorMsg = json.optString(decrypt_string.decrypt(new int[]{31914, 207, 216, 216, 197, 216, 245, 199, 217, 205}));
      // Fallback shared by the three string fields; computed once per call and reused for
      // errorMsg, videoUrl and abParams.
      String defaultValue = decrypt_string.decrypt(new int[]{21436});
      if (JSONObject.NULL.toString().equals(info.errorMsg)) {
         info.errorMsg = defaultValue;
      }

      info.creativeId = json.optLong(decrypt_string.decrypt(new int[]{60493, 46, 63, 40, 44, 57, 36, 59, 40, 18, 36, 41}));
      info.videoUrl = json.optString(decrypt_string.decrypt(new int[]{28113, 167, 184, 181, 180, 190, 142, 164, 163, 189}));
      if (JSONObject.NULL.toString().equals(info.videoUrl)) {
         info.videoUrl = defaultValue;
      }

      info.videoDuration = json.optLong(decrypt_string.decrypt(new int[]{61485, 91, 68, 73, 72, 66, 114, 73, 88, 95, 76, 89, 68, 66, 67, 114, 64, 94}));
      info.playStartedDuration = json.optLong(decrypt_string.decrypt(new int[]{21732, 148, 136, 133, 157, 187, 151, 144, 133, 150, 144, 129, 128, 187, 128, 145, 150, 133, 144, 141, 139, 138, 187, 137, 151}));
      info.abParams = json.optString(decrypt_string.decrypt(new int[]{35641, 88, 91, 102, 73, 88, 75, 88, 84, 74}));
      if (JSONObject.NULL.toString().equals(info.abParams)) {
         info.abParams = defaultValue;
      }

      // These last four type fields are read with optLong, unlike the int type fields above, so
      // they accept the same range as the timing fields.
      info.actionType = json.optLong(decrypt_string.decrypt(new int[]{62774, 87, 85, 66, 95, 89, 88, 105, 66, 79, 70, 83}));
      info.callbackType = json.optLong(decrypt_string.decrypt(new int[]{31147, 200, 202, 199, 199, 201, 202, 200, 192, 244, 223, 210, 219, 206}));
      info.clickSceneType = json.optLong(decrypt_string.decrypt(new int[]{18121, 170, 165, 160, 170, 162, 150, 186, 170, 172, 167, 172, 150, 189, 176, 185, 172}));
      info.itemClickType = json.optLong(decrypt_string.decrypt(new int[]{38277, 236, 241, 224, 232, 218, 230, 233, 236, 230, 238, 218, 241, 252, 245, 224}));
   }
  }

  /**
   * Writes non-default fields into json and returns it; when a caller passes an object it is
   * filled in place and the same reference comes back, so keys already there stay unless replaced
   * by one with the same name.
   */
  private static JSONObject writeFields(InterstitialReportInfo info, JSONObject json) {
    // A null target is replaced with a fresh object, so the return value is never null.
    if (json == null) {
      json = new JSONObject();
    }

      // Zero means unset here: a status of 0 is omitted, and readFields maps the absent key back
      // to 0, so the round trip still ends at 0.
      if (info.status != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{51388, 207, 200, 221, 200, 201, 207}), info.status);
      }

      if (info.type != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{31502, 122, 119, 126, 107}), info.type);
      }

      if (info.loadDataTime != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{58499, 239, 236, 226, 231, 220, 231, 226, 247, 226, 220, 231, 246, 241, 226, 247, 234, 236, 237, 220, 238, 240}), info.loadDataTime);
      }

      if (info.renderDuration != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{56861, 111, 120, 115, 121, 120, 111, 66, 121, 104, 111, 124, 105, 116, 114, 115, 66, 112, 110}), info.renderDuration);
      }

      if (info.renderType != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{15328, 146, 133, 142, 132, 133, 146, 191, 148, 153, 144, 133}), info.renderType);
      }

      if (info.expectedRenderType != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{19800, 61, 32, 40, 61, 59, 44, 61, 60, 7, 42, 61, 54, 60, 61, 42, 7, 44, 33, 40, 61}), info.expectedRenderType);
      }

      if (info.materialType != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63005, 112, 124, 105, 120, 111, 116, 124, 113, 66, 105, 100, 109, 120}), info.materialType);
      }

      if (info.downloadDuration != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{1167, 235, 224, 248, 225, 227, 224, 238, 235, 208, 235, 250, 253, 238, 251, 230, 224, 225, 208, 226, 252}), info.downloadDuration);
      }

      if (info.downloadType != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{14971, 31, 20, 12, 21, 23, 20, 26, 31, 36, 15, 2, 11, 30}), info.downloadType);
      }

      if (info.downloadSize != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{22118, 2, 9, 17, 8, 10, 9, 7, 2, 57, 21, 15, 28, 3}), info.downloadSize);
      }

      if (info.errorCode != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{39591, 194, 213, 213, 200, 213, 248, 196, 200, 195, 194}), info.errorCode);
      }

      // Fallback string for this method; a string field that is null or equal to it is treated as
      // unset and skipped, mirroring how readFields fills it.
      String defaultValue = decrypt_string.decrypt(new int[]{48606});
      // Example: errorMsg null or equal to the fallback adds no key; any other text is written as
      // is.
      if (info.errorMsg != null && !info.errorMsg.equals(defaultValue)) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{20074, 15, 24, 24, 5, 24, 53, 7, 25, 13}), info.errorMsg);
      }

      if (info.creativeId != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{30017, 34, 51, 36, 32, 53, 40, 55, 36, 30, 40, 37}), info.creativeId);
      }

      if (info.videoUrl != null && !info.videoUrl.equals(defaultValue)) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{27078, 176, 175, 162, 163, 169, 153, 179, 180, 170}), info.videoUrl);
      }

      if (info.videoDuration != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{25126, 80, 79, 66, 67, 73, 121, 66, 83, 84, 71, 82, 79, 73, 72, 121, 75, 85}), info.videoDuration);
      }

      if (info.playStartedDuration != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{7676, 140, 144, 157, 133, 163, 143, 136, 157, 142, 136, 153, 152, 163, 152, 137, 142, 157, 136, 149, 147, 146, 163, 145, 143}), info.playStartedDuration);
      }

      if (info.abParams != null && !info.abParams.equals(defaultValue)) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{41037, 44, 47, 18, 61, 44, 63, 44, 32, 62}), info.abParams);
      }

      if (info.actionType != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54486, 183, 181, 162, 191, 185, 184, 137, 162, 175, 166, 179}), info.actionType);
      }

      if (info.callbackType != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{60229, 38, 36, 41, 41, 39, 36, 38, 46, 26, 49, 60, 53, 32}), info.callbackType);
      }

      if (info.clickSceneType != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{29759, 92, 83, 86, 92, 84, 96, 76, 92, 90, 81, 90, 96, 75, 70, 79, 90}), info.clickSceneType);
      }

      if (info.itemClickType != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{50461, 116, 105, 120, 112, 66, 126, 113, 116, 126, 118, 66, 105, 100, 109, 120}), info.itemClickType);
      }

    // The returned json holds only the keys written above plus whatever the caller passed in.
    return json;
  }
}
