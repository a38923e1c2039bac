/*
 * Copies the three string fields of AdInfo.SmallAppJumpInfo between the model and a JSONObject,
 * each under a key obtained from decrypt_string.decrypt. parseJson and toJson cast the incoming
 * JsonModel, so passing any other model type throws ClassCastException. Both helpers treat each
 * field on its own, in the same order.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SmallAppJumpInfoJsonParser implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((AdInfo.SmallAppJumpInfo) jsonModel, jsonObject);
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((AdInfo.SmallAppJumpInfo) jsonModel, jsonObject);
  }

  private static void fillFromJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optString turns a missing key into its empty default rather than null. It turns a JSON null
    // into the text of JSONObject.NULL, which the next check catches.
    smallAppJumpInfo.smallAppJumpUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{6209, 50, 44, 32, 45, 45, 0, 49, 49, 11, 52, 44, 49, 20, 51, 45}));
    // A value that reads as the literal text null is replaced with a fixed fallback string from
    // decrypt_string.decrypt. This covers both a JSON null and a real string holding that text.
    if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
      smallAppJumpInfo.smallAppJumpUrl = decrypt_string.decrypt(new int[]{20714});
    }
    smallAppJumpInfo.originId = jsonObject.optString(decrypt_string.decrypt(new int[]{12621, 34, 63, 36, 42, 36, 35, 4, 41}));
    if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
      smallAppJumpInfo.originId = decrypt_string.decrypt(new int[]{20714});
    }
    smallAppJumpInfo.mediaSmallAppId = jsonObject.optString(decrypt_string.decrypt(new int[]{29611, 198, 206, 207, 194, 202, 248, 198, 202, 199, 199, 234, 219, 219, 226, 207}));
    if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
      smallAppJumpInfo.mediaSmallAppId = decrypt_string.decrypt(new int[]{20714});
    }
  }

  /**
   * When an object is passed in, keys are added to it and the same instance is returned. A new
   * JSONObject is made only when the argument is null.
   */
  private static JSONObject toJsonObject(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    String smallAppJumpUrl = smallAppJumpInfo.smallAppJumpUrl;
    // A field is skipped when it is null or equal to a fixed decrypted value. A skipped field then
    // parses back through the missing-key path of fillFromJson.
    if (smallAppJumpUrl != null && !smallAppJumpUrl.equals(decrypt_string.decrypt(new int[]{44980}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{27517, 14, 16, 28, 17, 17, 60, 13, 13, 55, 8, 16, 13, 40, 15, 17}), smallAppJumpInfo.smallAppJumpUrl);
    }
    String originId = smallAppJumpInfo.originId;
    if (originId != null && !originId.equals(decrypt_string.decrypt(new int[]{44980}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{14196, 27, 6, 29, 19, 29, 26, 61, 16}), smallAppJumpInfo.originId);
    }
    String mediaSmallAppId = smallAppJumpInfo.mediaSmallAppId;
    if (mediaSmallAppId != null && !mediaSmallAppId.equals(decrypt_string.decrypt(new int[]{44980}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{8484, 73, 65, 64, 77, 69, 119, 73, 69, 72, 72, 101, 84, 84, 109, 64}), smallAppJumpInfo.mediaSmallAppId);
    }
    return jsonObject;
  }
}
