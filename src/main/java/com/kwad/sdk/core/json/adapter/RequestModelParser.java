/*
 * Converts an AdRequestModel to and from a JSONObject through the JsonConverter interface:
 * parseJson fills the model's fields from an object, and toJson writes them into a given or a new
 * one. Both public methods cast the JsonModel and hand off to a private static routine, so nothing
 * is kept between calls. Reading uses org.json's opt getters, which give a default instead of
 * throwing when a key is missing. Reading also swaps the printed form of a JSON null for one fixed
 * value. Writing leaves out zero numbers and strings that are null or equal to a fixed value, so
 * defaults do not show up as keys.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields and only static helpers, so one instance can serve any number of models and
 * threads without shared state.
 */
public final class RequestModelParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
    // The cast throws ClassCastException for any other JsonModel type; the passed model is filled
    // in place and nothing is returned.
    readFromJson((AdRequestModel) jsonmodel, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
    // Returns the object it was given with keys added, or a new object when null is passed.
    return writeToJson((AdRequestModel) jsonmodel, jsonobject);
  }

  /**
   * A null object leaves every field of the model untouched; otherwise every field below is
   * overwritten, even when its key is absent, so values left from an earlier read do not survive.
   */
  private static void readFromJson(AdRequestModel adrequestmodel, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    // When the key is missing, optString gives an empty string. A JSON null value can come back as
    // the text JSONObject.NULL prints, and the check below replaces that text with emptyValue.
    adrequestmodel.stringOne = jsonobject.optString(decrypt_string.decrypt(new int[]{37961, 32, 36, 44,
                       32}));
    // The printed form of JSONObject.NULL is computed once here; later checks call toString again
    // rather than reuse str, with the same result.
    String str = JSONObject.NULL.toString();
    // value stored in place of a JSON null
    String emptyValue = decrypt_string.decrypt(new int[]{59999});
    // The constant is the receiver of equals, so a null field cannot throw here; a field whose
    // real data is the word null is replaced as well, because it cannot be told apart from a JSON
    // null.
    if (str.equals(adrequestmodel.stringOne))
          adrequestmodel.stringOne = emptyValue;

    adrequestmodel.stringTwo = jsonobject.optString(decrypt_string.decrypt(new int[]{48188, 85, 81, 89,
                       85, 13}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringTwo))
          adrequestmodel.stringTwo = emptyValue;

    adrequestmodel.stringThree = jsonobject.optString(decrypt_string.decrypt(new int[]{2266, 179, 183,
                        191, 179, 232}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringThree))
          adrequestmodel.stringThree = emptyValue;

    adrequestmodel.stringFour = jsonobject.optString(decrypt_string.decrypt(new int[]{64615, 10, 2, 14,
                       3}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringFour))
          adrequestmodel.stringFour = emptyValue;

    adrequestmodel.stringFive = jsonobject.optString(decrypt_string.decrypt(new int[]{19451, 148, 154,
                       146, 159}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringFive))
          adrequestmodel.stringFive = emptyValue;

    adrequestmodel.stringSix = jsonobject.optString(decrypt_string.decrypt(new int[]{8633, 216, 201,
                       201, 244, 210, 205}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringSix))
          adrequestmodel.stringSix = emptyValue;

    adrequestmodel.stringSeven = jsonobject.optString(decrypt_string.decrypt(new int[]{53667, 194, 211,
                         211, 238, 200, 215, 243, 194, 209, 194, 206}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringSeven))
          adrequestmodel.stringSeven = emptyValue;

    adrequestmodel.stringEight = jsonobject.optString(decrypt_string.decrypt(new int[]{58137, 107, 118,
                         116, 87, 120, 116, 124}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringEight))
          adrequestmodel.stringEight = emptyValue;

    // optInt gives 0 for a missing key or for a value it cannot turn into a number, so 0 here
    // cannot tell absent from a real zero; numeric fields need no null check because the getters
    // return primitives.
    adrequestmodel.intOne = jsonobject.optInt(decrypt_string.decrypt(new int[]{51805, 50, 46, 9, 36,
                      45, 56}));
    adrequestmodel.intTwo = jsonobject.optInt(decrypt_string.decrypt(new int[]{6412, 99, 127, 77, 124, 101}));
    adrequestmodel.stringNine = jsonobject.optString(decrypt_string.decrypt(new int[]{20342, 25, 5, 32, 19, 4, 5, 31, 25, 24}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringNine))
          adrequestmodel.stringNine = emptyValue;

    adrequestmodel.stringTen = jsonobject.optString(decrypt_string.decrypt(new int[]{2461, 241, 252, 243, 250, 232, 252,
                       250, 248}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringTen))
          adrequestmodel.stringTen = emptyValue;

    // Four int fields read back to back; each keeps the zero default, which writeToJson treats as
    // unset and leaves out.
    adrequestmodel.intThree = jsonobject.optInt(decrypt_string.decrypt(new int[]{44782, 157, 141, 156, 139, 139, 128, 185, 135, 138, 154, 134}));
    adrequestmodel.intFour = jsonobject.optInt(decrypt_string.decrypt(new int[]{26405, 86, 70, 87, 64, 64, 75, 109, 64, 76, 66, 77, 81}));
    adrequestmodel.intFive = jsonobject.optInt(decrypt_string.decrypt(new int[]{5122, 102, 103, 116, 107, 97, 103, 85, 107, 102, 118, 106}));
    adrequestmodel.intSix = jsonobject.optInt(decrypt_string.decrypt(new int[]{51377, 213, 212, 199, 216, 210, 212, 249, 212, 216, 214, 217, 197}));
    adrequestmodel.stringEleven = jsonobject.optString(decrypt_string.decrypt(new int[]{59991, 54, 57, 51, 37, 56, 62, 51, 30, 51}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringEleven))
          adrequestmodel.stringEleven = emptyValue;

    adrequestmodel.stringTwelve = jsonobject.optString(decrypt_string.decrypt(new int[]{18628, 160, 161, 178, 173, 167, 161, 141, 160}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringTwelve))
          adrequestmodel.stringTwelve = emptyValue;

    adrequestmodel.stringThirteen = jsonobject.optString(decrypt_string.decrypt(new int[]{63241, 109, 108, 127, 96, 106, 108, 95, 108, 103, 109, 102, 123}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringThirteen))
          adrequestmodel.stringThirteen = emptyValue;

    // Same zero default as the other ints: a key holding a JSON null reads as 0 here, not as the
    // null text.
    adrequestmodel.intSeven = jsonobject.optInt(decrypt_string.decrypt(new int[]{2658, 18, 14, 3, 22, 4, 13, 16, 15}));
    adrequestmodel.stringFourteen = jsonobject.optString(decrypt_string.decrypt(new int[]{526, 106, 107, 120, 103, 109, 107, 67, 97, 106, 107, 98}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringFourteen))
          adrequestmodel.stringFourteen = emptyValue;

    adrequestmodel.stringFifteen = jsonobject.optString(decrypt_string.decrypt(new int[]{45282, 134, 135, 148, 139, 129, 135, 160, 144, 131, 140, 134}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringFifteen))
          adrequestmodel.stringFifteen = emptyValue;

    adrequestmodel.stringSixteen = jsonobject.optString(decrypt_string.decrypt(new int[]{11811, 71, 70, 85, 74, 64, 70, 112, 74, 68}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringSixteen))
          adrequestmodel.stringSixteen = emptyValue;

    adrequestmodel.stringSeventeen = jsonobject.optString(decrypt_string.decrypt(new int[]{47308, 169, 139, 165, 168}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringSeventeen))
          adrequestmodel.stringSeventeen = emptyValue;

    // optJSONArray gives null when the key is missing or its value is not an array, so jsonArray
    // can be null after a read; arrays get no null-text check.
    adrequestmodel.jsonArray = jsonobject.optJSONArray(decrypt_string.decrypt(new int[]{17867, 170, 187, 187, 155, 170, 168,
                           160, 170, 172, 174, 133, 170, 166, 174}));
    adrequestmodel.stringEighteen = jsonobject.optString(decrypt_string.decrypt(new int[]{24610, 67, 80, 65, 74}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringEighteen))
          adrequestmodel.stringEighteen = emptyValue;

    // An int between two strings; the order of reads does not matter, since each one touches only
    // its own key and field.
    adrequestmodel.intEight = jsonobject.optInt(decrypt_string.decrypt(new int[]{31554, 49, 33, 48, 39, 39, 44, 6, 43, 48, 39, 33, 54, 43, 45, 44}));
    adrequestmodel.stringNineteen = jsonobject.optString(decrypt_string.decrypt(new int[]{20722, 153, 133, 147, 155, 164,
                             151, 128, 129, 155, 157, 156, 188, 147, 159, 151}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringNineteen))
          adrequestmodel.stringNineteen = emptyValue;

    adrequestmodel.stringTwenty = jsonobject.optString(decrypt_string.decrypt(new int[]{59593, 162, 190, 168, 160, 135, 172,
                          171, 188, 165, 168, 159, 172, 187, 186, 160, 166, 167, 135, 168, 164, 172}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringTwenty))
          adrequestmodel.stringTwenty = emptyValue;

    adrequestmodel.stringTwentyOne = jsonobject.optString(decrypt_string.decrypt(new int[]{51880, 223, 205, 203, 192,
                              201, 220, 254, 205, 218, 219, 193, 199, 198, 230, 201, 197, 205}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringTwentyOne))
          adrequestmodel.stringTwentyOne = emptyValue;

    // optLong gives 0L when the key is missing or the value cannot be converted, the same value
    // writeToJson skips.
    adrequestmodel.longValue = jsonobject.optLong(decrypt_string.decrypt(new int[]{15001, 234, 246,
              236, 235, 250, 252, 223, 245, 248, 254}));
    adrequestmodel.stringTwentyTwo = jsonobject.optString(decrypt_string.decrypt(new int[]{59207, 52, 62, 52,
                         51, 34, 42, 5, 40, 40, 51, 19, 46, 42, 34}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringTwentyTwo))
          adrequestmodel.stringTwentyTwo = emptyValue;

    // Last field read; the model itself is the only output of this method.
    adrequestmodel.stringTwentyThree = jsonobject.optString(decrypt_string.decrypt(new int[]{35583, 140, 134,
                               140, 139, 154, 146, 170, 143, 155, 158, 139, 154,
                               171, 150, 146, 154}));
    if (JSONObject.NULL.toString().equals(adrequestmodel.stringTwentyThree))
          adrequestmodel.stringTwentyThree = emptyValue;
  }

  /**
   * Each field is tested in the order below and written only when it holds a value. This method
   * never removes keys, so any keys already in a passed-in object are kept alongside the new ones
   * unless putValue replaces one.
   */
  private static JSONObject writeToJson(AdRequestModel adrequestmodel, JSONObject jsonobject) {
    // A null target gets a fresh object, so the caller always receives a non-null result.
    if (jsonobject == null)
          jsonobject = new JSONObject();

    String str;
    // strings equal to this value are left out of the output
    String emptyValue = decrypt_string.decrypt(new int[]{18836});
    // Worked case: a null stringOne is skipped, a stringOne equal to emptyValue is skipped, and
    // any other string is written as it stands.
    str = adrequestmodel.stringOne;
    // The null test comes first so that equals is never called on a null field.
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringOne;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{26449, 56, 60, 52, 56}), str);
    }

    str = adrequestmodel.stringTwo;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringTwo;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{62560, 9, 13, 5, 9, 81}), str);
    }

    str = adrequestmodel.stringThree;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringThree;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{46652, 85, 81, 89, 85, 14}), str);
    }

    str = adrequestmodel.stringFour;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringFour;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{50052, 233, 225, 237, 224}), str);
    }

    str = adrequestmodel.stringFive;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringFive;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{6437, 74, 68, 76, 65}), str);
    }

    str = adrequestmodel.stringSix;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringSix;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{38458, 91, 74, 74, 119, 81, 78}), str);
    }

    str = adrequestmodel.stringSeven;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringSeven;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{19915, 170, 187, 187, 134, 160, 191, 155, 170, 185, 170, 166}), str);
    }

    str = adrequestmodel.stringEight;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringEight;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{10142, 236, 241, 243, 208, 255, 243, 251}), str);
    }

    // Zero is the skip value for ints. If intOne is 0, no key is written, and reading that object
    // back gives 0 again through optInt, so the round trip holds. Any other value, negative ones
    // included, is written.
    if (adrequestmodel.intOne != 0) {
      int intOne = adrequestmodel.intOne;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{55218, 221, 193, 230, 203, 194, 215}), intOne);
    }

    if (adrequestmodel.intTwo != 0) {
      int intTwo = adrequestmodel.intTwo;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{25015, 216, 196, 246, 199, 222}), intTwo);
    }

    str = adrequestmodel.stringNine;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringNine;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{65196, 195, 223, 250, 201, 222, 223, 197, 195, 194}), str);
    }

    str = adrequestmodel.stringTen;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringTen;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{32777, 101, 104, 103, 110, 124, 104, 110, 108}), str);
    }

    // Same zero rule; the local copy only feeds putValue.
    if (adrequestmodel.intThree != 0) {
      int k = adrequestmodel.intThree;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{12105, 58, 42, 59, 44, 44, 39, 30, 32, 45, 61, 33}), k);
    }

    if (adrequestmodel.intFour != 0) {
      int l = adrequestmodel.intFour;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{56986, 233, 249, 232, 255, 255, 244, 210, 255, 243, 253, 242, 238}), l);
    }

    if (adrequestmodel.intFive != 0) {
      int intFive = adrequestmodel.intFive;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{30455, 147, 146, 129, 158, 148, 146, 160, 158, 147, 131, 159}), intFive);
    }

    if (adrequestmodel.intSix != 0) {
      int intSix = adrequestmodel.intSix;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{8537, 61, 60, 47, 48, 58, 60, 17, 60, 48, 62, 49, 45}), intSix);
    }

    str = adrequestmodel.stringEleven;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringEleven;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{49402, 155, 148, 158, 136, 149, 147, 158, 179, 158}), str);
    }

    str = adrequestmodel.stringTwelve;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringTwelve;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{55239, 163, 162, 177, 174, 164, 162, 142, 163}), str);
    }

    str = adrequestmodel.stringThirteen;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringThirteen;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{39933, 153, 152, 139, 148, 158, 152, 171, 152, 147, 153, 146, 143}), str);
    }

    // intSeven follows the same zero rule as the other ints; a value of 0 leaves its key out of
    // the output.
    if (adrequestmodel.intSeven != 0) {
      int k1 = adrequestmodel.intSeven;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{35410, 34, 62, 51, 38, 52, 61, 32, 63}), k1);
    }

    str = adrequestmodel.stringFourteen;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringFourteen;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{27615, 187, 186, 169, 182, 188, 186, 146, 176, 187, 186, 179}), str);
    }

    str = adrequestmodel.stringFifteen;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringFifteen;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{45389, 41, 40, 59, 36, 46, 40, 15, 63, 44, 35, 41}), str);
    }

    str = adrequestmodel.stringSixteen;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringSixteen;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{38950, 66, 67, 80, 79, 69, 67, 117, 79, 65}), str);
    }

    str = adrequestmodel.stringSeventeen;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringSeventeen;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{31165, 216, 250, 212, 217}), str);
    }

    // The array goes to putValue with no null or emptiness test, unlike every other field. After a
    // read that found no array it is null, and what happens then rests on JsonUtils.putValue.
    JSONArray jsonarray = adrequestmodel.jsonArray;
    JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{59011, 226, 243, 243, 211, 226, 224, 232, 226, 228, 230, 205, 226, 238, 230}), jsonarray);
    str = adrequestmodel.stringEighteen;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringEighteen;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{18277, 4, 23, 6, 13}), str);
    }

    // intEight is tested for zero like the others, so a request with intEight 0 has no such key.
    if (adrequestmodel.intEight != 0) {
      int l1 = adrequestmodel.intEight;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{28399, 156, 140, 157, 138, 138, 129, 171, 134, 157, 138, 140, 155, 134, 128, 129}), l1);
    }

    str = adrequestmodel.stringNineteen;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringNineteen;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{18980, 79, 83, 69, 77, 114, 65, 86, 87, 77, 75, 74, 106, 69, 73, 65}), str);
    }

    str = adrequestmodel.stringTwenty;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringTwenty;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{30052, 15, 19, 5, 13, 42, 1, 6, 17, 8, 5, 50, 1, 22, 23, 13, 11, 10, 42, 5, 9, 1}), str);
    }

    // String fields near the end follow the same null-then-emptyValue test as those at the top.
    str = adrequestmodel.stringTwentyOne;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringTwentyOne;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{36791, 192, 210, 212, 223, 214, 195, 225, 210, 197, 196, 222, 216, 217, 249, 214, 218, 210}), str);
    }

    // The long is copied before the test; 0L, the optLong default, is the only value left out.
    long l2 = adrequestmodel.longValue;
    if (l2 != 0L) {
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{43674, 233, 245, 239, 232, 249, 255, 220, 246, 251, 253}), l2);
    }

    str = adrequestmodel.stringTwentyTwo;
    if (str != null
        && !str.equals(emptyValue)) {
      str = adrequestmodel.stringTwentyTwo;
      JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{9949, 174, 164, 174, 169, 184, 176, 159, 178, 178, 169, 137, 180, 176, 184}), str);
    }

    // The nested ifs do the same null-then-equals test as the other string fields.
    str = adrequestmodel.stringTwentyThree;
    if (str != null) {
      if (!str.equals(emptyValue)) {
        str = adrequestmodel.stringTwentyThree;
        JsonUtils.putValue(jsonobject, decrypt_string.decrypt(new int[]{21389, 254, 244, 254, 249, 232, 224, 216, 253, 233, 236, 249, 232, 217, 228, 224, 232}), str);
      }
    }
    // When an object was passed in, this is that same object, changed in place.
    return jsonobject;
  }
}
