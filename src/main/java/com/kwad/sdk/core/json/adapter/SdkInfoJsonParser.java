/*
 * Maps a SdkVersionChecker.VersionInfo2 (an int available plus two strings, sdkVersion and
 * channel) to and from a JSONObject. parseJson and toJson cast the model and delegate to static
 * helpers. Reading overwrites all three fields. Writing skips a zero int and any null or
 * empty-equivalent string.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.SdkVersionChecker.VersionInfo2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkInfoJsonParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // A model of any other type makes this cast throw ClassCastException.
    fillFromJson((VersionInfo2) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildJson((VersionInfo2) model, json);
  }


  private static void fillFromJson(VersionInfo2 instance, JSONObject json) {
    if (json == null) return;
    // A missing key sets available to 0, and the strings become empty through optString.
    instance.available = json.optInt(decrypt_string.decrypt(new int[]{51276 , 40 , 63}));

    instance.sdkVersion = json.optString(decrypt_string.decrypt(new int[]{20083 , 0 , 5}));
    // A JSON null comes back from optString as the text "null", which is swapped for the fallback
    // value. channel gets the same treatment.
    if (JSONObject.NULL.toString().equals(instance.sdkVersion))
      instance.sdkVersion = decrypt_string.decrypt(new int[]{18865});
    instance.channel = json.optString(decrypt_string.decrypt(new int[]{60939 , 120 , 123 , 125}));
    if (JSONObject.NULL.toString().equals(instance.channel))
      instance.channel = decrypt_string.decrypt(new int[]{18865});
  }

  private static JSONObject buildJson(VersionInfo2 instance, JSONObject json) {
    // Fills the given object, or a new one when null, and returns it.
    if (json == null) json = new JSONObject();

    int fieldAvailable = instance.available;
    // available = 0 is not stored, because optInt already yields 0 for the absent key.
    if (fieldAvailable != 0) {
      JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{17937 , 117 , 98}), fieldAvailable);
    }

    String fieldSdkVersion = instance.sdkVersion;
    // Strings go out only when they are non-null and differ from the one-element comparison value.
    if (fieldSdkVersion !=null && !fieldSdkVersion.equals(decrypt_string.decrypt(new int[]{46919})))
    {
      String _v = instance.sdkVersion;
      JsonUtils.putValue(json,
          decrypt_string.decrypt(new int[]{2852 , 87 , 82}),
          _v);
    }

    String fieldChannel = instance.channel;
    if (fieldChannel !=null && !fieldChannel.equals(decrypt_string.decrypt(new int[]{46919})))
    {
      String _v = instance.channel;
      JsonUtils.putValue(json,
          decrypt_string.decrypt(new int[]{22156 , 255 , 252 , 250}),
          _v);
    }
    return json;
  }
}
