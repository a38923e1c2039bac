/*
 * Maps the splash-screen settings of an ad between the model and a JSONObject, with parseJson and
 * toJson delegating to static helpers after a cast. Reading pulls ints, strings, a boolean, a
 * double and a nested rule object, using parsed fallback numbers for five int fields and replacing
 * JSON null strings. Writing mirrors this, leaving out zero, false and marker values except for
 * those five fallback fields, and hands the nested rule object to JsonUtils.putJsonModel. Keys are
 * added to the caller's object when one is given.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdSplashInfo} from and to JSON.
 */
public final class AdSplashInfoConverter
  implements JsonConverter
{
  private static void parseFields(AdInfo.AdSplashInfo paramAdSplashInfo, JSONObject paramJSONObject)
  {
    // With no source the model is left untouched, including cutRuleInfo, which is only replaced
    // further down.
    if (paramJSONObject == null) {
      return;
    }
    // This decoded text is parsed into the int fallback shared by logoPosition, mute and
    // splashShowClickButtonSwitch; new Integer throws NumberFormatException if it is not a decimal
    // integer.
    Object localObject1 = decrypt_string.decrypt(new int[] { 31422, 143 });
    paramAdSplashInfo.logoPosition = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 34433, 237, 238, 230, 238, 209, 238, 242, 232, 245, 232, 238, 239 }), new Integer((String)localObject1).intValue());
    paramAdSplashInfo.mute = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 64092, 49, 41, 40, 57 }), new Integer((String)localObject1).intValue());
    // Ints read without a fallback get 0 when the key is missing, which is why buildJson can omit
    // them when they are 0.
    paramAdSplashInfo.skipType = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 63940, 183, 175, 173, 180, 144, 189, 180, 161 }));
    // optString gives the empty string for a missing key but the four letters null for an explicit
    // JSON null, so each string field is compared with JSONObject.NULL.toString() right after
    // reading. For example, a source holding null under this key first yields the text null, which
    // is then swapped for the replacement below.
    paramAdSplashInfo.skipTips = paramJSONObject.optString(decrypt_string.decrypt(new int[] { 38005, 6, 30, 28, 5, 33, 28, 5, 6 }));
    boolean skipTipsIsNull = JSONObject.NULL.toString().equals(paramAdSplashInfo.skipTips);
    // Replaces the literal "null" text returned by optString
    String nullReplacement = decrypt_string.decrypt(new int[] { 18164 });
    if (skipTipsIsNull) {
      paramAdSplashInfo.skipTips = nullReplacement;
    }
    paramAdSplashInfo.speakerMuteIconUrl = paramJSONObject.optString(decrypt_string.decrypt(new int[] { 36, 87, 84, 65, 69, 79, 65, 86, 105, 81, 80, 65, 109, 71, 75, 74, 113, 86, 72 }));
    if (JSONObject.NULL.toString().equals(paramAdSplashInfo.speakerMuteIconUrl)) {
      paramAdSplashInfo.speakerMuteIconUrl = nullReplacement;
    }
    paramAdSplashInfo.speakerIconUrl = paramJSONObject.optString(decrypt_string.decrypt(new int[] { 931, 208, 211, 198, 194, 200, 198, 209, 234, 192, 204, 205, 246, 209, 207 }));
    if (JSONObject.NULL.toString().equals(paramAdSplashInfo.speakerIconUrl)) {
      paramAdSplashInfo.speakerIconUrl = nullReplacement;
    }
    // A second fallback, for the two display-time fields, is parsed the same way and fails the
    // same way on non-numeric text.
    Object localObject2 = decrypt_string.decrypt(new int[] { 5888, 53 });
    paramAdSplashInfo.imageDisplaySecond = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 54806, 127, 123, 119, 113, 115, 82, 127, 101, 102, 122, 119, 111, 69, 115, 117, 121, 120, 114 }), new Integer((String)localObject2).intValue());
    paramAdSplashInfo.videoDisplaySecond = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 20522, 92, 67, 78, 79, 69, 110, 67, 89, 90, 70, 75, 83, 121, 79, 73, 69, 68, 78 }), new Integer((String)localObject2).intValue());
    paramAdSplashInfo.countdownShow = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 22931, 240, 252, 230, 253, 231, 247, 252, 228, 253, 192, 251, 252, 228 }));
    paramAdSplashInfo.fullScreenClickSwitch = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 36502, 240, 227, 250, 250, 197, 245, 228, 243, 243, 248, 213, 250, 255, 245, 253, 197, 225, 255, 226, 245, 254 }));
    paramAdSplashInfo.skipButtonPosition = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 62838, 5, 29, 31, 6, 52, 3, 2, 2, 25, 24, 38, 25, 5, 31, 2, 31, 25, 24 }));
    paramAdSplashInfo.splashShowClickButtonSwitch = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 38879, 172, 175, 179, 190, 172, 183, 140, 183, 176, 168, 156, 179, 182, 188, 180, 157, 170, 171, 171, 176, 177, 140, 168, 182, 171, 188, 183 }), new Integer((String)localObject1).intValue());
    paramAdSplashInfo.skipSecond = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 8705, 114, 106, 104, 113, 82, 100, 98, 110, 111, 101 }));
    // optBoolean gives false for a missing key, the value buildJson skips.
    paramAdSplashInfo.impressionStatisticalChangeSwitch = paramJSONObject.optBoolean(decrypt_string.decrypt(new int[] { 53077, 60, 56, 37, 39, 48, 38, 38, 60, 58, 59, 6, 33, 52, 33, 60, 38, 33, 60, 54, 52, 57, 22, 61, 52, 59, 50, 48, 6, 34, 60, 33, 54, 61 }));
    // optDouble gives NaN, not 0.0, when the key is missing or not a number.
    paramAdSplashInfo.impressionLimitSize = paramJSONObject.optDouble(decrypt_string.decrypt(new int[] { 54602, 35, 39, 58, 56, 47, 57, 57, 35, 37, 36, 6, 35, 39, 35, 62, 25, 35, 48, 47 }));
    // A new CutRuleInfo is attached before parsing, so after this method cutRuleInfo is never the
    // earlier instance; when the nested object is absent, optJSONObject passes null to its
    // parseJson.
    AdInfo.CutRuleInfo localCutRuleInfo = new AdInfo.CutRuleInfo();
    paramAdSplashInfo.cutRuleInfo = localCutRuleInfo;
    localCutRuleInfo.parseJson(paramJSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 2774, 181, 163, 162, 132, 163, 186, 179, 159, 184, 176, 185 })));
  }
  
  private static JSONObject buildJson(AdInfo.AdSplashInfo paramAdSplashInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // logoPosition and mute are written whatever their value, because reading them back falls to a
    // parsed fallback rather than 0; writing 0 explicitly keeps a stored 0 from turning into that
    // fallback on the next parse.
    JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 64384, 236, 239, 231, 239, 208, 239, 243, 233, 244, 233, 239, 238 }), paramAdSplashInfo.logoPosition);
    JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 43606, 59, 35, 34, 51 }), paramAdSplashInfo.mute);
    // Like the other zero-checked ints, skipType is written only when non-zero, and a missing key
    // reads back as 0. For example, skipType 0 produces no key, and parseFields then sets it to 0
    // again.
    if (paramAdSplashInfo.skipType != 0) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 11823, 92, 68, 70, 95, 123, 86, 95, 74 }), paramAdSplashInfo.skipType);
    }
    // Strings equal to this value are left out
    String skippedValue = decrypt_string.decrypt(new int[] { 5327 });
    // The null check comes first so equals is never called on a null field; a null string is
    // simply left out.
    if (paramAdSplashInfo.skipTips != null && !paramAdSplashInfo.skipTips.equals(skippedValue)) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 10489, 138, 146, 144, 137, 173, 144, 137, 138 }), paramAdSplashInfo.skipTips);
    }
    if (paramAdSplashInfo.speakerMuteIconUrl != null && !paramAdSplashInfo.speakerMuteIconUrl.equals(skippedValue)) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 50444, 127, 124, 105, 109, 103, 105, 126, 65, 121, 120, 105, 69, 111, 99, 98, 89, 126, 96 }), paramAdSplashInfo.speakerMuteIconUrl);
    }
    if (paramAdSplashInfo.speakerIconUrl != null && !paramAdSplashInfo.speakerIconUrl.equals(skippedValue)) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 10723, 144, 147, 134, 130, 136, 134, 145, 170, 128, 140, 141, 182, 145, 143 }), paramAdSplashInfo.speakerIconUrl);
    }
    // The two display-time fields are also written unconditionally, since they too read back with
    // a parsed fallback.
    JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 25741, 228, 224, 236, 234, 232, 201, 228, 254, 253, 225, 236, 244, 222, 232, 238, 226, 227, 233 }), paramAdSplashInfo.imageDisplaySecond);
    JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 8603, 237, 242, 255, 254, 244, 223, 242, 232, 235, 247, 250, 226, 200, 254, 248, 244, 245, 255 }), paramAdSplashInfo.videoDisplaySecond);
    if (paramAdSplashInfo.countdownShow != 0) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 9109, 246, 250, 224, 251, 225, 241, 250, 226, 251, 198, 253, 250, 226 }), paramAdSplashInfo.countdownShow);
    }
    if (paramAdSplashInfo.fullScreenClickSwitch != 0) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 54025, 111, 124, 101, 101, 90, 106, 123, 108, 108, 103, 74, 101, 96, 106, 98, 90, 126, 96, 125, 106, 97 }), paramAdSplashInfo.fullScreenClickSwitch);
    }
    if (paramAdSplashInfo.skipButtonPosition != 0) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 41194, 153, 129, 131, 154, 168, 159, 158, 158, 133, 132, 186, 133, 153, 131, 158, 131, 133, 132 }), paramAdSplashInfo.skipButtonPosition);
    }
    // splashShowClickButtonSwitch shares the first parse fallback, so it is always written as
    // well.
    JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 16, 99, 96, 124, 113, 99, 120, 67, 120, 127, 103, 83, 124, 121, 115, 123, 82, 101, 100, 100, 127, 126, 67, 103, 121, 100, 115, 120 }), paramAdSplashInfo.splashShowClickButtonSwitch);
    if (paramAdSplashInfo.skipSecond != 0) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 39486, 77, 85, 87, 78, 109, 91, 93, 81, 80, 90 }), paramAdSplashInfo.skipSecond);
    }
    if (paramAdSplashInfo.impressionStatisticalChangeSwitch) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 50377, 160, 164, 185, 187, 172, 186, 186, 160, 166, 167, 154, 189, 168, 189, 160, 186, 189, 160, 170, 168, 165, 138, 161, 168, 167, 174, 172, 154, 190, 160, 189, 170, 161 }), paramAdSplashInfo.impressionStatisticalChangeSwitch);
    }
    // A limit of 0.0 is left out, and on the next parse the missing key yields NaN rather than
    // 0.0.
    if (paramAdSplashInfo.impressionLimitSize != 0.0) {
      JsonUtils.putValue(paramJSONObject, decrypt_string.decrypt(new int[] { 13535, 182, 178, 175, 173, 186, 172, 172, 182, 176, 177, 147, 182, 178, 182, 171, 140, 182, 165, 186 }), paramAdSplashInfo.impressionLimitSize);
    }
    // The nested rule object is serialized through JsonUtils.putJsonModel rather than putValue.
    JsonUtils.putJsonModel(paramJSONObject, decrypt_string.decrypt(new int[] { 2544, 147, 133, 132, 162, 133, 156, 149, 185, 158, 150, 159 }), paramAdSplashInfo.cutRuleInfo);
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Both entry points cast the generic model, so passing any other JsonModel type throws
    // ClassCastException.
    parseFields((AdInfo.AdSplashInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((AdInfo.AdSplashInfo)paramJsonModel, paramJSONObject);
  }
}
