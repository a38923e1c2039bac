/*
 * Reads and writes the single height field of a WebViewSizeInfo as JSON, treating 0 as absent in
 * both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewSizeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class WebViewSizeParser implements JsonConverter {

   private static void parseSizeFields(WebViewSizeInfo info, JSONObject json) {
      if (json == null) {
         return;
      }

      // A missing key or a non-numeric value gives 0. A double is truncated, so 480.7 becomes 480.
      info.height = json.optInt(decrypt_string.decrypt(new int[]{2139, 51, 62, 50, 60, 51, 47}));
   }

   private static JSONObject buildSizeJson(WebViewSizeInfo info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // A height of 0 is left out, and parseSizeFields reads a missing key back as 0, so the value
      // survives a round trip.
      if (info.height != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                 decrypt_string.decrypt(new int[]{31433, 161, 172, 160, 174, 161, 189}), info.height);
      }
      return jsonObject;
   }

   @Override
   public final void parseJson(JsonModel object, JSONObject jsonObject) {
      WebViewSizeInfo info = (WebViewSizeInfo) object;
      parseSizeFields(info, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
      WebViewSizeInfo info = (WebViewSizeInfo) object;
      return buildSizeJson(info, jsonObject);
   }
}
