/*
 * Maps the end time and two stock counters of AdProductInfo.SpikeInfo to and from a JSONObject,
 * each under a key obtained from decrypt_string.decrypt. endTime travels as a long and both stock
 * counts as int. Reading and writing visit the fields in the same order.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SpikeInfoJsonParser implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((AdProductInfo.SpikeInfo) jsonModel, jsonObject);
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((AdProductInfo.SpikeInfo) jsonModel, jsonObject);
  }

  private static void fillFromJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optLong and optInt return 0 for a missing or non-numeric key. An absent field therefore
    // resets the model value to 0 rather than keeping what it held before.
    spikeInfo.endTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{46722, 231, 236, 230, 214, 235, 239, 231}));
    spikeInfo.soldStock = jsonObject.optInt(decrypt_string.decrypt(new int[]{36041, 186, 166, 165, 173, 154, 189, 166, 170, 162}));
    spikeInfo.originalStock = jsonObject.optInt(decrypt_string.decrypt(new int[]{5593, 182, 171, 176, 190, 176, 183, 184, 181, 138, 173, 182, 186, 178}));
  }

  private static JSONObject toJsonObject(AdProductInfo.SpikeInfo spikeInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    long endTime = spikeInfo.endTime;
    // Zero fields are omitted, and reading treats a missing key as 0. For example, a SpikeInfo
    // with endTime 0, soldStock 0 and originalStock 50 writes only one stock key and reads back as
    // 0, 0 and 50.
    if (endTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{30965, 144, 155, 145, 161, 156, 152, 144}), endTime);
    }
    int soldStock = spikeInfo.soldStock;
    if (soldStock != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{54430, 237, 241, 242, 250, 205, 234, 241, 253, 245}), soldStock);
    }
    int originalStock = spikeInfo.originalStock;
    if (originalStock != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{6749, 50, 47, 52, 58, 52, 51, 60, 49, 14, 41, 50, 62, 54}), originalStock);
    }
    return jsonObject;
  }
}
