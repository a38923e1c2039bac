/*
 * Converts an HttpDnsInfo.IpInfo to and from a JSONObject with two entries, a string ip and an int
 * weight, keyed by strings from decrypt_string.decrypt. Parsing overwrites the fields only when
 * json is non-null; writing adds a key only for a non-null ip that differs from the fallback and
 * for a nonzero weight.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class IpInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((HttpDnsInfo.IpInfo)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((HttpDnsInfo.IpInfo)model, json);
  }

  private static void readFields(HttpDnsInfo.IpInfo info, JSONObject json) {
    if (json != null) {
      info.ip = json.optString(decrypt_string.decrypt(new int[]{35520, 169, 176}));
      // optString renders a JSON null as the text of JSONObject.NULL, which is swapped for the
      // fallback here.
      if (JSONObject.NULL.toString().equals(info.ip)) {
         info.ip = decrypt_string.decrypt(new int[]{31279});
      }

      info.weight = json.optInt(decrypt_string.decrypt(new int[]{42637, 250, 232, 228, 234, 229, 249}));
   }
  }

  private static JSONObject writeFields(HttpDnsInfo.IpInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

      if (info.ip != null && !info.ip.equals(decrypt_string.decrypt(new int[]{19079}))) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{38092, 165, 188}), info.ip);
      }

      // A weight of 0 is left out, which readFields turns back into 0 via optInt.
      if (info.weight != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{48459, 60, 46, 34, 44, 35, 63}), info.weight);
      }

    return json;
  }
}
