/*
 * Reads and writes the four end-card settings of AdMatrixInfo.SplashEndCardTKInfo, two ints and
 * two booleans, under keys from decrypt_string.decrypt. Unlike the other converters here, reading
 * supplies explicit fallback values. Writing emits every field with no zero or false check.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashEndCardTKInfoJsonParser implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jsonObject);
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jsonObject);
  }

  private static void fillFromJson(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // The fallback is built from a decrypted string with new Integer and auto-unboxed for
    // optInt(String, int). It is used when the key is missing or its value cannot be coerced to a
    // number.
    splashEndCardTKInfo.endCardCountDaily = jsonObject.optInt(decrypt_string.decrypt(new int[]{60110, 171, 160, 170, 141, 175, 188, 170, 141, 161, 187, 160, 186, 138, 175, 167, 162, 183}), new Integer(decrypt_string.decrypt(new int[]{31711, 234})));
    splashEndCardTKInfo.endCardShowSecond = jsonObject.optInt(decrypt_string.decrypt(new int[]{34019, 134, 141, 135, 160, 130, 145, 135, 176, 139, 140, 148, 176, 134, 128, 140, 141, 135}), new Integer(decrypt_string.decrypt(new int[]{31711, 234})));
    // The boolean fallbacks come from new Boolean(String), which is true only for text equal to
    // true ignoring case. They are unboxed for optBoolean(String, boolean).
    splashEndCardTKInfo.endCardFullScreenClick = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{48243, 22, 29, 23, 48, 18, 1, 23, 53, 6, 31, 31, 32, 16, 1, 22, 22, 29, 48, 31, 26, 16, 24}), new Boolean(decrypt_string.decrypt(new int[]{48751, 27, 29, 26, 10})));
    splashEndCardTKInfo.endCardShowCountDown = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{14260, 209, 218, 208, 247, 213, 198, 208, 231, 220, 219, 195, 247, 219, 193, 218, 192, 240, 219, 195, 218}), new Boolean(decrypt_string.decrypt(new int[]{39819, 237, 234, 231, 248, 238})));
  }

  private static JSONObject toJsonObject(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // All four fields are written even when 0 or false. If a key were missing, fillFromJson would
    // substitute its own fallback, and the value read back could differ from the one stored.
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{9658, 223, 212, 222, 249, 219, 200, 222, 249, 213, 207, 212, 206, 254, 219, 211, 214, 195}), splashEndCardTKInfo.endCardCountDaily);
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{45989, 192, 203, 193, 230, 196, 215, 193, 246, 205, 202, 210, 246, 192, 198, 202, 203, 193}), splashEndCardTKInfo.endCardShowSecond);
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{28777, 12, 7, 13, 42, 8, 27, 13, 47, 28, 5, 5, 58, 10, 27, 12, 12, 7, 42, 5, 0, 10, 2}), splashEndCardTKInfo.endCardFullScreenClick);
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{33093, 32, 43, 33, 6, 36, 55, 33, 22, 45, 42, 50, 6, 42, 48, 43, 49, 1, 42, 50, 43}), splashEndCardTKInfo.endCardShowCountDown);
    return jsonObject;
  }
}
