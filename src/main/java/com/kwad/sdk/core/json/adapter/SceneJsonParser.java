/*
 * Serialises a SceneImpl, which holds request settings such as sizes, counts, ids and nested
 * models, to and from a JSONObject. The JsonConverter methods cast the model and call static
 * helpers. fillFromJson builds fresh nested models (URLPackage, AdLabelImpl, SplashExtraDataImpl,
 * NativeAdExtraDataImpl) and hands each its sub-object, then reads the scalars. buildJson always
 * writes the four nested models, but writes numbers only when they are non-zero and strings only
 * when they are non-null and non-empty-equivalent. Read and write follow the same field order.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // The cast fails with ClassCastException for any model that is not a SceneImpl.
    fillFromJson((SceneImpl) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildJson((SceneImpl) jsonModel, json);
  }

  private static void fillFromJson(SceneImpl instance, JSONObject json) {
    // A null json leaves the instance untouched, including its nested models.
    if (json == null) return;
    // A new URLPackage replaces any earlier one before parsing, so no state carries over from a
    // previous parse. optJSONObject passes null to parseJson when the key is missing or holds
    // something other than an object.
    instance.urlPackage = new URLPackage();
    instance.urlPackage.parseJson(
        json.optJSONObject(decrypt_string.decrypt(new int[]{37081 , 172 , 171 , 181 , 137 , 184 , 186 , 178 , 184 , 190 , 188})));
    // posId and entryScene use optLong, so values beyond the int range are kept. A missing key
    // gives 0L.
    instance.posId = json.optLong(decrypt_string.decrypt(new int[]{34978 , 210 , 205 , 209 , 235 , 198}));
    instance.entryScene = json.optLong(decrypt_string.decrypt(new int[]{2400 , 5 , 14 , 20 , 18 , 25 , 51 , 3 , 5 , 14 , 5}));
    // These six ints each become 0 when their key is absent or cannot be read as a number.
    instance.adNum = json.optInt(decrypt_string.decrypt(new int[]{1911 , 22 , 19 , 57 , 2 , 26}));
    instance.action = json.optInt(decrypt_string.decrypt(new int[]{52990 , 159 , 157 , 138 , 151 , 145 , 144}));
    instance.width = json.optInt(decrypt_string.decrypt(new int[]{7972 , 83 , 77 , 64 , 80 , 76}));
    instance.height = json.optInt(decrypt_string.decrypt(new int[]{15281 , 217 , 212 , 216 , 214 , 217 , 197}));
    instance.adStyle = json.optInt(decrypt_string.decrypt(new int[]{16888 , 153 , 156 , 171 , 140 , 129 , 148 , 157}));
    instance.screenOrientation = json.optInt(decrypt_string.decrypt(new int[]{20511 , 108 , 124 , 109 , 122 , 122 , 113 , 80 , 109 , 118 , 122 , 113 , 107 , 126 , 107 , 118 , 112 , 113}));
    // Same pattern as urlPackage: a fresh AdLabelImpl fills itself from the sub-object. It is
    // assigned before parsing, so mKsAdLabel is never left null after this method runs on a
    // non-null json.
    instance.mKsAdLabel = new AdLabelImpl();
    instance.mKsAdLabel.parseJson(
        json.optJSONObject(decrypt_string.decrypt(new int[]{18670 , 131 , 165 , 157 , 175 , 138 , 162 , 143 , 140 , 139 , 130})));
    instance.splashExtraData = new SplashExtraDataImpl();
    instance.splashExtraData.parseJson(
        json.optJSONObject(decrypt_string.decrypt(new int[]{35651 , 48 , 51 , 47 , 34 , 48 , 43 , 6 , 59 , 55 , 49 , 34 , 7 , 34 , 55 , 34})));
    instance.nativeAdExtraData = new NativeAdExtraDataImpl();
    instance.nativeAdExtraData.parseJson(
        json.optJSONObject(decrypt_string.decrypt(new int[]{24146 , 60 , 51 , 38 , 59 , 36 , 55 , 19 , 54 , 23 , 42 , 38 , 32 , 51 , 22 , 51 , 38 , 51})));
    instance.promoteId = json.optString(decrypt_string.decrypt(new int[]{20208 , 128 , 130 , 159 , 157 , 159 , 132 , 149 , 185 , 148}));
    // optString gives the text "null" for a JSON null. That text is replaced with the fallback
    // from decrypt_string.decrypt. The same check follows each string read below.
    if (JSONObject.NULL.toString().equals(instance.promoteId))
      instance.promoteId = decrypt_string.decrypt(new int[]{15716});
    instance.comment = json.optString(decrypt_string.decrypt(new int[]{43096 , 59 , 55 , 53 , 53 , 61 , 54 , 44}));
    if (JSONObject.NULL.toString().equals(instance.comment))
      instance.comment = decrypt_string.decrypt(new int[]{15716});
    // Both commission rates are read as long, and they default to 0L when absent.
    instance.userCommRateBuying = json.optLong(
        decrypt_string.decrypt(new int[]{12586 , 95 , 89 , 79 , 88 , 105 , 69 , 71 , 71 , 120 , 75 , 94 , 79 , 104 , 95 , 83 , 67 , 68 , 77}));
    instance.userCommRateSharing = json.optLong(
        decrypt_string.decrypt(new int[]{45118 , 75 , 77 , 91 , 76 , 125 , 81 , 83 , 83 , 108 , 95 , 74 , 91 , 109 , 86 , 95 , 76 , 87 , 80 , 89}));
    instance.backUrl = json.optString(decrypt_string.decrypt(new int[]{27498 , 8 , 11 , 9 , 1 , 63 , 24 , 6}));
    if (JSONObject.NULL.toString().equals(instance.backUrl))
      instance.backUrl = decrypt_string.decrypt(new int[]{15716});
    instance.bidResponse = json.optString(
        decrypt_string.decrypt(new int[]{13218 , 192 , 203 , 198 , 240 , 199 , 209 , 210 , 205 , 204 , 209 , 199}));
    if (JSONObject.NULL.toString().equals(instance.bidResponse))
      instance.bidResponse = decrypt_string.decrypt(new int[]{15716});
    // bidResponseV2 is read under its own key, separate from bidResponse, so both can be present
    // at once.
    instance.bidResponseV2 = json.optString(
        decrypt_string.decrypt(new int[]{53884 , 30 , 21 , 24 , 46 , 25 , 15 , 12 , 19 , 18 , 15 , 25 , 42 , 78}));
    if (JSONObject.NULL.toString().equals(instance.bidResponseV2))
      instance.bidResponseV2 = decrypt_string.decrypt(new int[]{15716});
  }

  private static JSONObject buildJson(SceneImpl instance, JSONObject json) {
    // Writes into the supplied object, or a new one when null, and returns that object.
    if (json == null) json = new JSONObject();

    URLPackage fieldUrlPackage = instance.urlPackage;
    // Nested models are handed to JsonUtils.putJsonModel with no null or empty check, unlike the
    // scalar fields below.
    JsonUtils.putJsonModel(json,
        decrypt_string.decrypt(new int[]{17695 , 106 , 109 , 115 , 79 , 126 , 124 , 116 , 126 , 120 , 122}),
        fieldUrlPackage);

    long fieldPosId = instance.posId;
    // A zero posId is skipped. optLong returns 0L for the missing key on reading, so 0 round-trips
    // without being stored. All the numeric fields below follow this rule.
    if (fieldPosId != 0L) {
      JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{7709 , 109 , 114 , 110 , 84 , 121}), fieldPosId);
    }

    long fieldEntryScene = instance.entryScene;
    if (fieldEntryScene != 0L) {
      JsonUtils.putValue(json,
          decrypt_string.decrypt(new int[]{52425 , 172 , 167 , 189 , 187 , 176 , 154 , 170 , 172 , 167 , 172}),
          fieldEntryScene);
    }

    int fieldAdNum = instance.adNum;
    if (fieldAdNum != 0) {
      JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{2920 , 9 , 12 , 38 , 29 , 5}), fieldAdNum);
    }

    int fieldAction = instance.action;
    if (fieldAction != 0) {
      JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{33686 , 247 , 245 , 226 , 255 , 249 , 248}),
          fieldAction);
    }

    int fieldWidth = instance.width;
    if (fieldWidth != 0) {
      JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{22657 , 246 , 232 , 229 , 245 , 233}), fieldWidth);
    }

    int fieldHeight = instance.height;
    if (fieldHeight != 0) {
      JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{21275 , 115 , 126 , 114 , 124 , 115 , 111}),
          fieldHeight);
    }

    int fieldAdStyle = instance.adStyle;
    if (fieldAdStyle != 0) {
      JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{25386 , 75 , 78 , 121 , 94 , 83 , 70 , 79}),
          fieldAdStyle);
    }

    int fieldScreenOrientation = instance.screenOrientation;
    // screenOrientation 0 is omitted like the other ints, so the reader cannot tell whether a 0
    // was stored or never set.
    if (fieldScreenOrientation != 0) {
      JsonUtils.putValue(json,
          decrypt_string.decrypt(new int[]{51351 , 228 , 244 , 229 , 242 , 242 , 249 , 216 , 229 , 254 , 242 , 249 , 227 , 246 , 227 , 254 , 248 , 249}),
          fieldScreenOrientation);
    }

    AdLabelImpl fieldMKsAdLabel = instance.mKsAdLabel;
    JsonUtils.putJsonModel(json,
        decrypt_string.decrypt(new int[]{47912 , 69 , 99 , 91 , 105 , 76 , 100 , 73 , 74 , 77 , 68}),
        fieldMKsAdLabel);

    SplashExtraDataImpl fieldSplashExtraData = instance.splashExtraData;
    JsonUtils.putJsonModel(json,
        decrypt_string.decrypt(new int[]{38674 , 97 , 98 , 126 , 115 , 97 , 122 , 87 , 106 , 102 , 96 , 115 , 86 , 115 , 102 , 115}),
        fieldSplashExtraData);

    NativeAdExtraDataImpl fieldNativeAdExtraData = instance.nativeAdExtraData;
    JsonUtils.putJsonModel(json,
        decrypt_string.decrypt(new int[]{6870 , 184 , 183 , 162 , 191 , 160 , 179 , 151 , 178 , 147 , 174 , 162 , 164 , 183 , 146 , 183 , 162 , 183}),
        fieldNativeAdExtraData);

    String fieldPromoteId = instance.promoteId;
    // A string is written only when it is non-null and not equal to the comparison value. _v reads
    // the same field again, so it matches the local already checked.
    if (fieldPromoteId != null && !fieldPromoteId.equals(decrypt_string.decrypt(new int[]{18995})))
    {
      String _v = instance.promoteId;
      JsonUtils.putValue(json,
          decrypt_string.decrypt(new int[]{75 , 59 , 57 , 36 , 38 , 36 , 63 , 46 , 2 , 47}),
          _v);
    }

    String fieldComment = instance.comment;
    if (fieldComment != null && !fieldComment.equals(decrypt_string.decrypt(new int[]{18995})))
    {
      String _v = instance.comment;
      JsonUtils.putValue(json,
          decrypt_string.decrypt(new int[]{61552 , 19 , 31 , 29 , 29 , 21 , 30 , 4}),
          _v);
    }

    // Zero commission rates are dropped, the same as posId, and they read back as 0L.
    long fieldUserCommRateBuying = instance.userCommRateBuying;
    if (fieldUserCommRateBuying != 0L) {
      JsonUtils.putValue(json,
          decrypt_string.decrypt(new int[]{10111 , 10 , 12 , 26 , 13 , 60 , 16 , 18 , 18 , 45 , 30 , 11 , 26 , 61 , 10 , 6 , 22 , 17 , 24}),
          fieldUserCommRateBuying);
    }

    long fieldUserCommRateSharing = instance.userCommRateSharing;
    if (fieldUserCommRateSharing != 0L) {
      JsonUtils.putValue(json,
          decrypt_string.decrypt(new int[]{13087 , 106 , 108 , 122 , 109 , 92 , 112 , 114 , 114 , 77 , 126 , 107 , 122 , 76 , 119 , 126 , 109 , 118 , 113 , 120}),
          fieldUserCommRateSharing);
    }

    String fieldBackUrl = instance.backUrl;
    if (fieldBackUrl != null && !fieldBackUrl.equals(decrypt_string.decrypt(new int[]{18995})))
    {
      String _v = instance.backUrl;
      JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{4163 , 33 , 34 , 32 , 40 , 22 , 49 , 47}), _v);
    }

    String fieldBidResponse = instance.bidResponse;
    if (fieldBidResponse != null && !fieldBidResponse.equals(decrypt_string.decrypt(new int[]{18995})))
    {
      String _v = instance.bidResponse;
      JsonUtils.putValue(json,
          decrypt_string.decrypt(new int[]{50766 , 44 , 39 , 42 , 28 , 43 , 61 , 62 , 33 , 32 , 61 , 43}),
          _v);
    }

    String fieldBidResponseV2 = instance.bidResponseV2;
    // bidResponseV2 is the last key written. The method then returns the same object it filled.
    if (fieldBidResponseV2 != null && !fieldBidResponseV2.equals(decrypt_string.decrypt(new int[]{18995})))
    {
      String _v = instance.bidResponseV2;
      JsonUtils.putValue(json,
          decrypt_string.decrypt(new int[]{42378 , 232 , 227 , 238 , 216 , 239 , 249 , 250 , 229 , 228 , 249 , 239 , 220 , 184}),
          _v);
    }
    return json;
  }
}
