/*
 * Converts an OpenPageParams model to and from a JSONObject that holds its single openAdPage flag.
 * The key is obtained at run time from decrypt_string.decrypt. toJson and parseJson cast the
 * generic JsonModel and hand off to the private static helpers, so any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.webjs.PageOpenJsHandler.OpenPageParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardCloseInfoJsonParser implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((OpenPageParams) jsonModel, jsonObject);
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((OpenPageParams) jsonModel, jsonObject);
  }

  private static void fillFromJson(OpenPageParams openPageParams, JSONObject jsonObject) {
    // A null object returns early and leaves the flag as it was.
    if (jsonObject == null) {
      return;
    }
    // optBoolean yields false when the key is absent or not a boolean, so a missing flag reads as
    // false.
    openPageParams.openAdPage = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{3427, 13, 6, 6, 7, 32, 15, 12, 16, 6, 45, 6, 12}));
  }

  private static JSONObject toJsonObject(OpenPageParams openPageParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    boolean openAdPage = openPageParams.openAdPage;
    // Only true is written. false is left out, and fillFromJson reads the missing key back as
    // false, so the value survives a round trip.
    if (openAdPage) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{33913, 23, 28, 28, 29, 58, 21, 22, 10, 28, 55, 28, 22}), openAdPage);
    }
    return jsonObject;
  }
}
