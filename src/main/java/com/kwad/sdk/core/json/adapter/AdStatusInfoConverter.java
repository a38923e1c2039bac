/*
 * Converts an ad's load and download status record to and from a JSONObject: whether it came from
 * cache, two timestamps, a download type and a size. parseJson and toJson cast the model and
 * delegate to static helpers. Writing omits every field still at false or 0, and reading restores
 * exactly those defaults for absent keys, so the pair round-trips.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdStatusInfo} from and to JSON.
 */
public final class AdStatusInfoConverter
  implements JsonConverter
{
  private static void parseFields(AdStatusInfo paramAdStatusInfo, JSONObject paramJSONObject)
  {
    // A null source returns at once and leaves the model's current values in place.
    if (paramJSONObject == null) {
      return;
    }
    paramAdStatusInfo.loadFromCache = paramJSONObject.optBoolean(decrypt_string.decrypt(new int[] { 58619, 151, 148, 154, 159, 189, 137, 148, 150, 184, 154, 152, 147, 158 }));
    // optLong returns 0 for a missing or non-numeric key, the same value buildJson skips. For
    // example, downloadSize 0 writes no key and reads back as 0.
    paramAdStatusInfo.loadDataTime = paramJSONObject.optLong(decrypt_string.decrypt(new int[] { 2902, 58, 57, 55, 50, 18, 55, 34, 55, 2, 63, 59, 51 }));
    paramAdStatusInfo.downloadFinishTime = paramJSONObject.optLong(decrypt_string.decrypt(new int[] { 22303, 123, 112, 104, 113, 115, 112, 126, 123, 89, 118, 113, 118, 108, 119, 75, 118, 114, 122 }));
    paramAdStatusInfo.downloadType = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 49274, 30, 21, 13, 20, 22, 21, 27, 30, 46, 3, 10, 31 }));
    paramAdStatusInfo.downloadSize = paramJSONObject.optLong(decrypt_string.decrypt(new int[] { 49868, 168, 163, 187, 162, 160, 163, 173, 168, 159, 165, 182, 169 }));
  }
  
  private static JSONObject buildJson(AdStatusInfo paramAdStatusInfo, JSONObject paramJSONObject)
  {
    // Given an object, the keys are added to it and that same object is returned; otherwise a new
    // object is created.
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Only non-default values are written
    if (paramAdStatusInfo.loadFromCache) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 32321, 45, 46, 32, 37, 7, 51, 46, 44, 2, 32, 34, 41, 36 }), paramAdStatusInfo.loadFromCache);
    }
    if (paramAdStatusInfo.loadDataTime != 0L) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 42895, 227, 224, 238, 235, 203, 238, 251, 238, 219, 230, 226, 234 }), paramAdStatusInfo.loadDataTime);
    }
    if (paramAdStatusInfo.downloadFinishTime != 0L) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 12161, 229, 238, 246, 239, 237, 238, 224, 229, 199, 232, 239, 232, 242, 233, 213, 232, 236, 228 }), paramAdStatusInfo.downloadFinishTime);
    }
    if (paramAdStatusInfo.downloadType != 0) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 2398, 58, 49, 41, 48, 50, 49, 63, 58, 10, 39, 46, 59 }), paramAdStatusInfo.downloadType);
    }
    if (paramAdStatusInfo.downloadSize != 0L) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 13679, 11, 0, 24, 1, 3, 0, 14, 11, 60, 6, 21, 10 }), paramAdStatusInfo.downloadSize);
    }
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Casting throws ClassCastException for a model of another type.
    parseFields((AdStatusInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((AdStatusInfo)paramJsonModel, paramJSONObject);
  }
}
