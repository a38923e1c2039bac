/*
 * Converts an AdInfo.AdTrackInfo model, an int type plus a list of URL strings, to and from a
 * JSONObject. parseJson and toJson cast the model and delegate to readFrom and writeTo.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    AdInfo.AdTrackInfo adTrackInfo = (AdInfo.AdTrackInfo) jsonModel;
    readFrom(adTrackInfo, json);
  }

  /**
   * With a non-null json, both fields are reassigned: type becomes 0 when its key is absent, and
   * urls is rebuilt.
   */
  private static void readFrom(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    adTrackInfo.type = json.optInt(decrypt_string.decrypt(new int[]{22865, 37, 40, 33, 52}));
    // A new list on every parse means urls is empty rather than null when the array is missing,
    // and earlier entries never carry over.
    adTrackInfo.urls = new ArrayList<>();
    JSONArray urlArray = json.optJSONArray(decrypt_string.decrypt(new int[]{30220, 121, 126, 96}));
    if (urlArray != null) {
      // Elements are cast to String in array order, so the array is expected to hold only strings.
      for (int i = 0; i < urlArray.length(); i++) {
        adTrackInfo.urls.add((String) urlArray.opt(i));
      }
    }
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    AdInfo.AdTrackInfo adTrackInfo = (AdInfo.AdTrackInfo) jsonModel;
    return writeTo(adTrackInfo, json);
  }

  private static JSONObject writeTo(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
    JSONObject target = json == null ? new JSONObject() : json;
    int type = adTrackInfo.type;
    // A zero type is omitted, which optInt reads back as 0.
    if (type != 0) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{5282, 214, 219, 210, 199}), type);
    }
    // The list is always passed to putValue, including when it is empty.
    JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{1245, 168, 175, 177}), adTrackInfo.urls);
    return target;
  }
}
