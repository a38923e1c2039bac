/*
 * Converts a JsDownloadProgress, with a double progress, an int status and a long byte total, to
 * and from a JSONObject using keys from decrypt_string.decrypt. readFields overwrites all three
 * fields when json is non-null; writeFields adds only nonzero values, so zeros are left out on
 * output and status and totalBytes return as 0 on input.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.JsDownloadProgress;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsDownloadProgressParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((JsDownloadProgress)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((JsDownloadProgress)model, json);
  }

  private static void readFields(JsDownloadProgress progress, JSONObject json) {
    if (json != null) {
      // optDouble yields NaN rather than 0.0 when the key is missing, unlike optInt and optLong
      // below, which give 0.
      progress.progress = json.optDouble(decrypt_string.decrypt(new int[]{51619, 211, 209, 204, 196, 209, 198, 208, 208}));
      progress.status = json.optInt(decrypt_string.decrypt(new int[]{12536, 139, 140, 153, 140, 141, 139}));
      progress.totalBytes = json.optLong(decrypt_string.decrypt(new int[]{36942, 58, 33, 58, 47, 34, 12, 55, 58, 43, 61}));
   }
  }

  private static JSONObject writeFields(JsDownloadProgress progress, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

      // The test is on exact 0.0: a progress of 0.5 is written while 0.0 is omitted; NaN compares
      // unequal to 0.0 and so passes.
      if (progress.progress != 0.0D) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{52321, 17, 19, 14, 6, 19, 4, 18, 18}), progress.progress);
      }

      if (progress.status != 0) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{49435, 104, 111, 122, 111, 110, 104}), progress.status);
      }

      if (progress.totalBytes != 0L) {
         JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{3405, 57, 34, 57, 44, 33, 15, 52, 57, 40, 62}), progress.totalBytes);
      }

    return json;
  }
}
