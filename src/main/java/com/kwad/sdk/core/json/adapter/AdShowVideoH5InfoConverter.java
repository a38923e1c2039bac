/*
 * Converts a video H5 display settings model to and from a JSONObject: parseJson and toJson cast
 * the generic model and delegate to the two static helpers, which map one int and three boolean
 * fields to their keys. Reading fills the model in place. Writing puts only non-default fields
 * into either the caller's object or a fresh one and returns it, so a missing key and a default
 * value mean the same thing in both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdShowVideoH5Info} from and to JSON.
 */
public final class AdShowVideoH5InfoConverter
  implements JsonConverter
{
  private static void parseFields(AdInfo.AdShowVideoH5Info paramAdShowVideoH5Info, JSONObject paramJSONObject)
  {
    // A null source leaves every field of the model as it was; nothing is reset to defaults.
    if (paramJSONObject == null) {
      return;
    }
    // optInt and optBoolean return 0 and false when a key is missing or cannot be converted, which
    // are exactly the values buildJson leaves out, so a written object parses back to the same
    // model.
    paramAdShowVideoH5Info.showPageType = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 59383, 132, 159, 152, 128, 167, 150, 144, 146, 163, 142, 135, 146 }));
    paramAdShowVideoH5Info.videoAutoLoopAtH5 = paramJSONObject.optBoolean(decrypt_string.decrypt(new int[] { 46940, 42, 53, 56, 57, 51, 29, 41, 40, 51, 16, 51, 51, 44, 29, 40, 20, 105 }));
    paramAdShowVideoH5Info.videoMutedAtH5 = paramJSONObject.optBoolean(decrypt_string.decrypt(new int[] { 56556, 154, 133, 136, 137, 131, 161, 153, 152, 137, 136, 173, 152, 164, 217 }));
    paramAdShowVideoH5Info.videoClickAtH5 = paramJSONObject.optBoolean(decrypt_string.decrypt(new int[] { 9172, 162, 189, 176, 177, 187, 151, 184, 189, 183, 191, 149, 160, 156, 225 }));
  }
  
  private static JSONObject buildJson(AdInfo.AdShowVideoH5Info paramAdShowVideoH5Info, JSONObject paramJSONObject)
  {
    // When the caller passes an object, the keys are added to that object and it is returned;
    // otherwise a new object is made.
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Only non-default values are written
    if (paramAdShowVideoH5Info.showPageType != 0) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 13459, 224, 251, 252, 228, 195, 242, 244, 246, 199, 234, 227, 246 }), paramAdShowVideoH5Info.showPageType);
    }
    if (paramAdShowVideoH5Info.videoAutoLoopAtH5) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 5327, 185, 166, 171, 170, 160, 142, 186, 187, 160, 131, 160, 160, 191, 142, 187, 135, 250 }), paramAdShowVideoH5Info.videoAutoLoopAtH5);
    }
    if (paramAdShowVideoH5Info.videoMutedAtH5) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 61408, 150, 137, 132, 133, 143, 173, 149, 148, 133, 132, 161, 148, 168, 213 }), paramAdShowVideoH5Info.videoMutedAtH5);
    }
    if (paramAdShowVideoH5Info.videoClickAtH5) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 6766, 24, 7, 10, 11, 1, 45, 2, 7, 13, 5, 47, 26, 38, 91 }), paramAdShowVideoH5Info.videoClickAtH5);
    }
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if this converter is given any other model type.
    parseFields((AdInfo.AdShowVideoH5Info)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((AdInfo.AdShowVideoH5Info)paramJsonModel, paramJSONObject);
  }
}
