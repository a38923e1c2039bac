/*
 * Serialises AdMatrixInfo.SplashActionBarInfo, whose title is a plain string and whose
 * downloadTexts is a nested model. The nested model is read by its own parseJson and written by
 * JsonUtils.putJsonModel. Keys come from decrypt_string.decrypt. Parsing fills title first, then
 * rebuilds downloadTexts from the nested object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashActionBarInfoJsonParser implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((AdMatrixInfo.SplashActionBarInfo) jsonModel, jsonObject);
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((AdMatrixInfo.SplashActionBarInfo) jsonModel, jsonObject);
  }

  private static void fillFromJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    splashActionBarInfo.title = jsonObject.optString(decrypt_string.decrypt(new int[]{45037, 153, 132, 153, 129, 136}));
    // A JSON null reads back through optString as the text of JSONObject.NULL, which is swapped
    // for a fixed decrypted fallback.
    if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
      splashActionBarInfo.title = decrypt_string.decrypt(new int[]{19351});
    }
    // A fresh DownloadTexts replaces any previous one before parsing, so values from an earlier
    // parse are not merged in. Without this assignment the next call would fail when the field is
    // null. optJSONObject gives null for a missing or non-object key, and that null is passed on
    // as is.
    splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
    splashActionBarInfo.downloadTexts.parseJson(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{24351, 123, 112, 104, 113, 115, 112, 126, 123, 75, 122, 103, 107, 108})));
  }

  private static JSONObject toJsonObject(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    String title = splashActionBarInfo.title;
    if (title != null && !title.equals(decrypt_string.decrypt(new int[]{60380}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{52731, 143, 146, 143, 151, 158}), splashActionBarInfo.title);
    }
    // Unlike title, the nested model goes to JsonUtils.putJsonModel with no null or emptiness
    // check here.
    JsonUtils.putJsonModel(jsonObject, decrypt_string.decrypt(new int[]{48932, 64, 75, 83, 74, 72, 75, 69, 64, 112, 65, 92, 80, 87}), splashActionBarInfo.downloadTexts);
    return jsonObject;
  }
}
