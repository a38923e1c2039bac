/*
 * Converts StatusInfo.SplashAdInfo, a daily show count plus a nested
 * StatusInfo.SplashStyleControl, to and from a JSONObject under keys from decrypt_string.decrypt.
 * The nested control is read by its own parseJson and written by JsonUtils.putJsonModel. The count
 * is handled before the nested control in both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashAdInfoJsonParser implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((StatusInfo.SplashAdInfo) jsonModel, jsonObject);
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((StatusInfo.SplashAdInfo) jsonModel, jsonObject);
  }

  private static void fillFromJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt yields 0 when the count is missing or not numeric.
    splashAdInfo.dailyShowCount = jsonObject.optInt(decrypt_string.decrypt(new int[]{9490, 118, 115, 123, 126, 107, 65, 122, 125, 101, 81, 125, 103, 124, 102}));
    // A new SplashStyleControl is created on every parse and replaces any earlier instance. The
    // nested object, null if absent, is then passed to its parseJson.
    splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
    splashAdInfo.splashStyleControl.parseJson(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{42161, 194, 193, 221, 208, 194, 217, 226, 197, 200, 221, 212, 242, 222, 223, 197, 195, 222, 221})));
  }

  private static JSONObject toJsonObject(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    int dailyShowCount = splashAdInfo.dailyShowCount;
    // A zero count is not written, and reading it back through optInt still gives 0.
    if (dailyShowCount != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{53224, 140, 137, 129, 132, 145, 187, 128, 135, 159, 171, 135, 157, 134, 156}), dailyShowCount);
    }
    JsonUtils.putJsonModel(jsonObject, decrypt_string.decrypt(new int[]{55353, 74, 73, 85, 88, 74, 81, 106, 77, 64, 85, 92, 122, 86, 87, 77, 75, 86, 85}), splashAdInfo.splashStyleControl);
    return jsonObject;
  }
}
