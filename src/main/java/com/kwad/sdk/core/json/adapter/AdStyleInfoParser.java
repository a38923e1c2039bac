/*
 * Converts an AdStyleInfo model to and from a JSONObject. When json is non-null, readFrom creates
 * five nested info models and lets each parse its own sub-object, then reads a string and a
 * boolean. writeTo puts the nested models back through JsonUtils.putJsonModel and writes the two
 * plain fields only when they carry something. A null json on parse leaves the model unchanged,
 * and a null json on write produces a new object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStyleInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    AdStyleInfo adStyleInfo = (AdStyleInfo) jsonModel;
    readFrom(adStyleInfo, json);
  }

  private static void readFrom(AdStyleInfo adStyleInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // Each nested model is newly built on every parse, so nothing from an earlier parse survives.
    // A missing or non-object key hands it null.
    adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
    adStyleInfo.playDetailInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{6485, 37, 57, 52, 44, 17, 48, 33, 52, 60, 57, 28, 59, 51, 58})));
    adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
    adStyleInfo.playEndInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{10297, 73, 85, 88, 64, 124, 87, 93, 112, 87, 95, 86})));
    adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
    adStyleInfo.feedAdInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{60010, 12, 15, 15, 14, 43, 14, 35, 4, 12, 5})));
    adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
    adStyleInfo.adBrowseInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{50826, 235, 238, 200, 248, 229, 253, 249, 239, 195, 228, 236, 229})));
    adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
    adStyleInfo.extraDisplayInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{8713, 108, 113, 125, 123, 104, 77, 96, 122, 121, 101, 104, 112, 64, 103, 111, 102})));
    // optString yields an empty string for a missing key and the text "null" for a JSON null
    // value. The check below compares against JSONObject.NULL.toString() to catch the latter.
    adStyleInfo.playableExtraData = json.optString(decrypt_string.decrypt(new int[]{16430, 94, 66, 79, 87, 79, 76, 66, 75, 107, 86, 90, 92, 79, 106, 79, 90, 79}));
    if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
      // Swaps the literal text "null" for a fixed one-character value, so a JSON null is not kept
      // as the string "null".
      adStyleInfo.playableExtraData = decrypt_string.decrypt(new int[]{30573});
    }
    adStyleInfo.slideClick = json.optBoolean(decrypt_string.decrypt(new int[]{30400, 179, 172, 169, 164, 165, 131, 172, 169, 163, 171}));
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    AdStyleInfo adStyleInfo = (AdStyleInfo) jsonModel;
    return writeTo(adStyleInfo, json);
  }

  private static JSONObject writeTo(AdStyleInfo adStyleInfo, JSONObject json) {
    // A null json is replaced by a new object; otherwise the caller's object is filled and
    // returned.
    JSONObject target = json == null ? new JSONObject() : json;
    JsonUtils.putJsonModel(target, decrypt_string.decrypt(new int[]{33767, 151, 139, 134, 158, 163, 130, 147, 134, 142, 139, 174, 137, 129, 136}), adStyleInfo.playDetailInfo);
    JsonUtils.putJsonModel(target, decrypt_string.decrypt(new int[]{46984, 248, 228, 233, 241, 205, 230, 236, 193, 230, 238, 231}), adStyleInfo.playEndInfo);
    JsonUtils.putJsonModel(target, decrypt_string.decrypt(new int[]{50422, 144, 147, 147, 146, 183, 146, 191, 152, 144, 153}), adStyleInfo.feedAdInfo);
    JsonUtils.putJsonModel(target, decrypt_string.decrypt(new int[]{23827, 114, 119, 81, 97, 124, 100, 96, 118, 90, 125, 117, 124}), adStyleInfo.adBrowseInfo);
    JsonUtils.putJsonModel(target, decrypt_string.decrypt(new int[]{54142, 27, 6, 10, 12, 31, 58, 23, 13, 14, 18, 31, 7, 55, 16, 24, 17}), adStyleInfo.extraDisplayInfo);
    String playableExtraData = adStyleInfo.playableExtraData;
    // Written only when the string is non-null and differs from one fixed one-character value.
    if (playableExtraData != null && !playableExtraData.equals(decrypt_string.decrypt(new int[]{14644}))) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{35026, 162, 190, 179, 171, 179, 176, 190, 183, 151, 170, 166, 160, 179, 150, 179, 166, 179}), adStyleInfo.playableExtraData);
    }
    boolean slideClick = adStyleInfo.slideClick;
    // Only true is written; optBoolean reads a missing key back as false.
    if (slideClick) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{59147, 120, 103, 98, 111, 110, 72, 103, 98, 104, 96}), slideClick);
    }
    return target;
  }
}
