/*
 * Converts an AdInfo.AdStyleConfInfo model to and from an org.json JSONObject. parseJson casts the
 * model and hands it to readFrom, which fills every field through opt lookups, so a missing key
 * yields a default instead of an exception. toJson casts the model and hands it to writeTo, which
 * fills a caller-supplied or new object and returns it. The two nested models, AdShowVideoH5Info
 * and NativeAdInfo, are rebuilt on each parse and read their own sub-objects. Most zero or false
 * values are left out when writing, since optInt, optLong and optBoolean already read a missing
 * key back as 0 or false.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStyleConfInfoParser implements JsonConverter {
  /**
   * Casts to AdInfo.AdStyleConfInfo, so any other JsonModel type throws ClassCastException before
   * readFrom runs.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    AdInfo.AdStyleConfInfo adStyleConfInfo = (AdInfo.AdStyleConfInfo) jsonModel;
    readFrom(adStyleConfInfo, json);
  }

  /**
   * Assigns every field whenever json is non-null, so a value parsed earlier is overwritten even
   * when its key is absent now.
   */
  private static void readFrom(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
    // A null object leaves the model untouched, including its existing nested models.
    if (json == null) {
      return;
    }
    // This read, rewardSkipConfirmSwitch and adPushIntervalTime pass an explicit fallback: a
    // numeric string turned into an int by new Integer(...).intValue(). The other primitive reads
    // fall back to 0 or false.
    adStyleConfInfo.fullScreenSkipShowTime = json.optInt(decrypt_string.decrypt(new int[]{47011, 197, 214, 207, 207, 240, 192, 209, 198, 198, 205, 240, 200, 202, 211, 240, 203, 204, 212, 247, 202, 206, 198}), new Integer(decrypt_string.decrypt(new int[]{20956, 233})).intValue());
    adStyleConfInfo.rewardSkipConfirmSwitch = json.optInt(decrypt_string.decrypt(new int[]{30155, 185, 174, 188, 170, 185, 175, 152, 160, 162, 187, 136, 164, 165, 173, 162, 185, 166, 152, 188, 162, 191, 168, 163}), new Integer(decrypt_string.decrypt(new int[]{39428, 53})).intValue());
    adStyleConfInfo.closeDelaySeconds = json.optLong(decrypt_string.decrypt(new int[]{28059, 248, 247, 244, 232, 254, 223, 254, 247, 250, 226, 200, 254, 248, 244, 245, 255, 232}));
    adStyleConfInfo.playableCloseSeconds = json.optLong(decrypt_string.decrypt(new int[]{14399, 79, 83, 94, 70, 94, 93, 83, 90, 124, 83, 80, 76, 90, 108, 90, 92, 80, 81, 91, 76}));
    adStyleConfInfo.rewardVideoInteractSwitch = json.optBoolean(decrypt_string.decrypt(new int[]{44036, 118, 97, 115, 101, 118, 96, 82, 109, 96, 97, 107, 77, 106, 112, 97, 118, 101, 103, 112, 87, 115, 109, 112, 103, 108}));
    // A fresh nested model replaces any previous one before it parses. optJSONObject gives it null
    // when the key is missing or does not hold an object.
    adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
    adStyleConfInfo.adShowVideoH5Info.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{9816, 57, 60, 11, 48, 55, 47, 14, 49, 60, 61, 55, 16, 109, 17, 54, 62, 55})));
    adStyleConfInfo.adPushSwitch = json.optBoolean(decrypt_string.decrypt(new int[]{42307, 34, 39, 19, 54, 48, 43, 16, 52, 42, 55, 32, 43}));
    adStyleConfInfo.adPushShowAfterTime = json.optInt(decrypt_string.decrypt(new int[]{14762, 203, 206, 250, 223, 217, 194, 249, 194, 197, 221, 235, 204, 222, 207, 216, 254, 195, 199, 207}));
    adStyleConfInfo.adPushIntervalTime = json.optInt(decrypt_string.decrypt(new int[]{4580, 133, 128, 180, 145, 151, 140, 173, 138, 144, 129, 150, 146, 133, 136, 176, 141, 137, 129}), new Integer(decrypt_string.decrypt(new int[]{59744, 89, 80, 80})).intValue());
    // Same pattern as adShowVideoH5Info: rebuilt on every parse, and given null when the
    // sub-object is absent.
    adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
    adStyleConfInfo.nativeAdInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{8585, 231, 232, 253, 224, 255, 236, 200, 237, 192, 231, 239, 230})));
    adStyleConfInfo.useNativeForOuterLiveAd = json.optBoolean(decrypt_string.decrypt(new int[]{47591, 146, 148, 130, 169, 134, 147, 142, 145, 130, 161, 136, 149, 168, 146, 147, 130, 149, 171, 142, 145, 130, 166, 131}));
    adStyleConfInfo.adPushDownloadJumpType = json.optInt(decrypt_string.decrypt(new int[]{38880, 129, 132, 176, 149, 147, 136, 164, 143, 151, 142, 140, 143, 129, 132, 170, 149, 141, 144, 180, 153, 144, 133}));
    adStyleConfInfo.actionBarType = json.optInt(decrypt_string.decrypt(new int[]{46533, 164, 166, 177, 172, 170, 171, 135, 164, 183, 145, 188, 181, 160}));
    adStyleConfInfo.endCardType = json.optInt(decrypt_string.decrypt(new int[]{17612, 169, 162, 168, 143, 173, 190, 168, 152, 181, 188, 169}));
    adStyleConfInfo.confirmCardType = json.optInt(decrypt_string.decrypt(new int[]{17377, 130, 142, 143, 135, 136, 147, 140, 162, 128, 147, 133, 181, 152, 145, 132}));
    adStyleConfInfo.innerAdType = json.optInt(decrypt_string.decrypt(new int[]{41138, 219, 220, 220, 215, 192, 243, 214, 230, 203, 194, 215}));
  }

  /**
   * Casts and delegates to writeTo. The result is the caller's json when one is passed, so the
   * entries land in that object.
   */
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    AdInfo.AdStyleConfInfo adStyleConfInfo = (AdInfo.AdStyleConfInfo) jsonModel;
    return writeTo(adStyleConfInfo, json);
  }

  /**
   * Writes the fields one by one. A zero or false is skipped except for the three fields that
   * readFrom reads with an explicit fallback.
   */
  private static JSONObject writeTo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
    // A null json makes a new object. Otherwise entries are added to the caller's object, which is
    // also the return value.
    JSONObject target = json == null ? new JSONObject() : json;
    int fullScreenSkipShowTime = adStyleConfInfo.fullScreenSkipShowTime;
    // Written even when zero, because readFrom substitutes a fallback for a missing key. Leaving
    // out a stored 0 would let that fallback replace it on the next parse.
    JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{51600, 246, 229, 252, 252, 195, 243, 226, 245, 245, 254, 195, 251, 249, 224, 195, 248, 255, 231, 196, 249, 253, 245}), fullScreenSkipShowTime);
    int rewardSkipConfirmSwitch = adStyleConfInfo.rewardSkipConfirmSwitch;
    JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{3355, 105, 126, 108, 122, 105, 127, 72, 112, 114, 107, 88, 116, 117, 125, 114, 105, 118, 72, 108, 114, 111, 120, 115}), rewardSkipConfirmSwitch);
    long closeDelaySeconds = adStyleConfInfo.closeDelaySeconds;
    // Skipped when 0, which is also what optLong returns for an absent key.
    if (closeDelaySeconds != 0) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{42598, 5, 10, 9, 21, 3, 34, 3, 10, 7, 31, 53, 3, 5, 9, 8, 2, 21}), closeDelaySeconds);
    }
    long playableCloseSeconds = adStyleConfInfo.playableCloseSeconds;
    if (playableCloseSeconds != 0) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{50565, 245, 233, 228, 252, 228, 231, 233, 224, 198, 233, 234, 246, 224, 214, 224, 230, 234, 235, 225, 246}), playableCloseSeconds);
    }
    boolean rewardVideoInteractSwitch = adStyleConfInfo.rewardVideoInteractSwitch;
    // Only true is written. An absent entry reads as false through optBoolean.
    if (rewardVideoInteractSwitch) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{29483, 89, 78, 92, 74, 89, 79, 125, 66, 79, 78, 68, 98, 69, 95, 78, 89, 74, 72, 95, 120, 92, 66, 95, 72, 67}), rewardVideoInteractSwitch);
    }
    // Nested models go through JsonUtils.putJsonModel, not putValue.
    JsonUtils.putJsonModel(target, decrypt_string.decrypt(new int[]{37387, 106, 111, 88, 99, 100, 124, 93, 98, 111, 110, 100, 67, 62, 66, 101, 109, 100}), adStyleConfInfo.adShowVideoH5Info);
    boolean adPushSwitch = adStyleConfInfo.adPushSwitch;
    if (adPushSwitch) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{61263, 46, 43, 31, 58, 60, 39, 28, 56, 38, 59, 44, 39}), adPushSwitch);
    }
    int adPushShowAfterTime = adStyleConfInfo.adPushShowAfterTime;
    if (adPushShowAfterTime != 0) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{58201, 56, 61, 9, 44, 42, 49, 10, 49, 54, 46, 24, 63, 45, 60, 43, 13, 48, 52, 60}), adPushShowAfterTime);
    }
    // Written unconditionally for the same reason as fullScreenSkipShowTime: its read has a
    // fallback that an omitted zero would not survive.
    JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{32210, 179, 182, 130, 167, 161, 186, 155, 188, 166, 183, 160, 164, 179, 190, 134, 187, 191, 183}), adStyleConfInfo.adPushIntervalTime);
    JsonUtils.putJsonModel(target, decrypt_string.decrypt(new int[]{2729, 199, 200, 221, 192, 223, 204, 232, 205, 224, 199, 207, 198}), adStyleConfInfo.nativeAdInfo);
    boolean useNativeForOuterLiveAd = adStyleConfInfo.useNativeForOuterLiveAd;
    if (useNativeForOuterLiveAd) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{34681, 12, 10, 28, 55, 24, 13, 16, 15, 28, 63, 22, 11, 54, 12, 13, 28, 11, 53, 16, 15, 28, 56, 29}), useNativeForOuterLiveAd);
    }
    int adPushDownloadJumpType = adStyleConfInfo.adPushDownloadJumpType;
    // This field and the type fields below follow the same rule: a zero is omitted, and optInt
    // restores it as 0.
    if (adPushDownloadJumpType != 0) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{42591, 62, 59, 15, 42, 44, 55, 27, 48, 40, 49, 51, 48, 62, 59, 21, 42, 50, 47, 11, 38, 47, 58}), adPushDownloadJumpType);
    }
    int actionBarType = adStyleConfInfo.actionBarType;
    if (actionBarType != 0) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{51208, 105, 107, 124, 97, 103, 102, 74, 105, 122, 92, 113, 120, 109}), actionBarType);
    }
    int endCardType = adStyleConfInfo.endCardType;
    if (endCardType != 0) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{39746, 39, 44, 38, 1, 35, 48, 38, 22, 59, 50, 39}), endCardType);
    }
    int confirmCardType = adStyleConfInfo.confirmCardType;
    if (confirmCardType != 0) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{45870, 77, 65, 64, 72, 71, 92, 67, 109, 79, 92, 74, 122, 87, 94, 75}), confirmCardType);
    }
    int innerAdType = adStyleConfInfo.innerAdType;
    if (innerAdType != 0) {
      JsonUtils.putValue(target, decrypt_string.decrypt(new int[]{25910, 95, 88, 88, 83, 68, 119, 82, 98, 79, 70, 83}), innerAdType);
    }
    // The same object that was filled in, either the caller's or the one created above.
    return target;
  }
}
