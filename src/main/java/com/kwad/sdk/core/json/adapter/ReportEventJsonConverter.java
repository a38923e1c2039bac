/*
 * Converts a ReportEvent to and from an org.json JSONObject, one key per field. parseJson and
 * toJson cast the model to ReportEvent and delegate to fillFromJson and buildJson. fillFromJson
 * reads every key through the opt getters, so absent or mistyped keys yield defaults rather than
 * exceptions. buildJson writes most scalars only when they are nonzero or hold a string other than
 * a sentinel, and writes a few fields every time. Each key is computed at run time by
 * decrypt_string.decrypt from an int array, and one field's arrays differ between the two methods,
 * so keys can be matched across them only by their decoded text.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Keeps no fields of its own, so each call works only on the model and the JSONObject it is given.
 */
public final class ReportEventJsonConverter implements JsonConverter {
  /**
   * Fills the given model in place from jsonObject. The cast means a JsonModel of any type other
   * than ReportEvent fails with ClassCastException before any field is read.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((ReportEvent) jsonModel, jsonObject);
  }

  /**
   * Serialises the model into jsonObject, or into a new JSONObject when that argument is null, and
   * returns whichever object was written to.
   */
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildJson((ReportEvent) jsonModel, jsonObject);
  }

  /**
   * Overwrites every listed field of model, not just those whose keys are present. An absent key
   * resets a long or int field to 0 or its decoded fallback, a String field to optString's
   * missing-key default, and a JSONObject or JSONArray field to null. A null jsonObject returns
   * before any assignment, and that is the only case in which the model keeps its earlier values.
   */
  private static void fillFromJson(ReportEvent model, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optLong yields 0 when the key is absent or its value cannot be read as a number. buildJson
    // treats that same 0 as unset and omits it.
    model.timestamp = jsonObject.optLong(decrypt_string.decrypt(new int[]{59383, 131, 158, 154, 146, 132, 131, 150, 154, 135}));
    model.sessionId = jsonObject.optString(decrypt_string.decrypt(new int[]{16772, 247, 225, 247, 247, 237, 235, 234, 205, 224}));
    // optString returns a JSON null value as the text of JSONObject.NULL rather than as a Java
    // null, so this comparison catches it and swaps in the decoded fallback. A real string with
    // that same text is replaced too. Every later optString field repeats this pair of steps.
    if (JSONObject.NULL.toString().equals(model.sessionId)) {
      model.sessionId = decrypt_string.decrypt(new int[]{28636});
    }
    model.sequenceNumber = jsonObject.optLong(decrypt_string.decrypt(new int[]{44650, 25, 15, 27}));
    model.batchId = jsonObject.optLong(decrypt_string.decrypt(new int[]{45747, 223, 218, 192, 199, 250, 215}));
    model.actionType = jsonObject.optLong(decrypt_string.decrypt(new int[]{56504, 217, 219, 204, 209, 215, 214, 236, 193, 200, 221}));
    // actionPayload is kept as raw text and is not parsed as JSON here.
    model.actionPayload = jsonObject.optString(decrypt_string.decrypt(new int[]{43490, 146, 131, 155, 142, 141, 131, 134}));
    if (JSONObject.NULL.toString().equals(model.actionPayload)) {
      model.actionPayload = decrypt_string.decrypt(new int[]{28636});
    }
    model.llsid = jsonObject.optLong(decrypt_string.decrypt(new int[]{58838, 186, 186, 165, 191, 178}));
    // optJSONObject returns null when the key is missing or holds something other than an object,
    // so extraData and adExtraData may be null after parsing and readers must check for that.
    model.extraData = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{51401, 172, 177, 189, 187, 168}));
    model.adExtraData = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{6531, 234, 238, 243, 194, 231, 198, 251, 247, 241, 226}));
    model.posId = jsonObject.optLong(decrypt_string.decrypt(new int[]{51183, 159, 128, 156, 166, 139}));
    // Plain optInt fields default to 0 on a missing key, which matches the zero check buildJson
    // uses to decide whether to write them.
    model.contentType = jsonObject.optInt(decrypt_string.decrypt(new int[]{25648, 83, 95, 94, 68, 85, 94, 68, 100, 73, 64, 85}));
    model.realShowType = jsonObject.optInt(decrypt_string.decrypt(new int[]{6747, 41, 62, 58, 55, 8, 51, 52, 44, 15, 34, 43, 62}));
    model.photoId = jsonObject.optLong(decrypt_string.decrypt(new int[]{18685, 141, 149, 146, 137, 146, 180, 153}));
    // optLong also accepts a numeric string and truncates fractions, so a value of "3.7" is stored
    // as 3.
    model.position = jsonObject.optLong(decrypt_string.decrypt(new int[]{50647, 167, 184, 164, 190, 163, 190, 184, 185}));
    model.elapsedTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{26329, 170, 188, 171, 175, 188, 171, 137, 182, 170, 176, 173, 176, 182, 183}));
    model.playDuration = jsonObject.optLong(decrypt_string.decrypt(new int[]{46562, 146, 138, 141, 150, 141, 166, 151, 144, 131, 150, 139, 141, 140}));
    model.effectivePlayDuration = jsonObject.optLong(decrypt_string.decrypt(new int[]{2604, 73, 74, 74, 73, 79, 88, 69, 90, 73, 124, 64, 77, 85, 104, 89, 94, 77, 88, 69, 67, 66}));
    model.totalDuration = jsonObject.optLong(decrypt_string.decrypt(new int[]{13947, 11, 23, 26, 2, 63, 14, 9, 26, 15, 18, 20, 21}));
    model.blockDuration = jsonObject.optLong(decrypt_string.decrypt(new int[]{49891, 129, 143, 140, 128, 136, 167, 150, 145, 130, 151, 138, 140, 141}));
    model.intervalDuration = jsonObject.optLong(decrypt_string.decrypt(new int[]{5883, 146, 149, 143, 158, 137, 141, 154, 151, 191, 142, 137, 154, 143, 146, 148, 149}));
    model.loadDuration = jsonObject.optLong(decrypt_string.decrypt(new int[]{32434, 211, 222, 222, 251, 220, 198, 215, 192, 196, 211, 222, 246, 199, 192, 211, 198, 219, 221, 220}));
    model.frameCount = jsonObject.optLong(decrypt_string.decrypt(new int[]{12142, 8, 2, 1, 25, 61, 10, 5}));
    model.blockCount = jsonObject.optLong(decrypt_string.decrypt(new int[]{22128, 18, 28, 31, 19, 27, 36, 25, 29, 21, 3}));
    // Unlike the plain optInt calls, this one passes its own fallback, which Integer.valueOf
    // parses from a decoded string on every call. A missing key yields that value, not 0.
    // Integer.valueOf throws NumberFormatException if the text is not a decimal integer. The same
    // pattern recurs for interactionStatus, responseType, errorCode, pageType and templateVersion.
    model.contentSourceType = jsonObject.optInt(decrypt_string.decrypt(new int[]{62323, 16, 28, 29, 7, 22, 29, 7, 32, 28, 6, 1, 16, 22, 39, 10, 3, 22}), (Integer.valueOf(decrypt_string.decrypt(new int[]{2694, 182}))));
    model.sourceFlag = jsonObject.optInt(decrypt_string.decrypt(new int[]{47538, 211, 214, 243, 213, 213, 226, 211, 213, 215, 225, 221, 199, 192, 209, 215}));
    model.entryPageSource = jsonObject.optString(decrypt_string.decrypt(new int[]{19511, 82, 89, 67, 69, 78, 103, 86, 80, 82, 100, 88, 66, 69, 84, 82}));
    if (JSONObject.NULL.toString().equals(model.entryPageSource)) {
      model.entryPageSource = decrypt_string.decrypt(new int[]{28636});
    }
    // A fresh URLPackage replaces any earlier one before its parseJson reads the nested object.
    // The argument passed is null whenever the key is absent or not an object.
    model.urlPackage = new URLPackage();
    model.urlPackage.parseJson(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{35321, 140, 139, 149, 169, 152, 154, 146, 152, 158, 156})));
    // referUrlPackage follows the same replace-then-parse order under its own key, so the two
    // packages are always separate instances.
    model.referUrlPackage = new URLPackage();
    model.referUrlPackage.parseJson(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{52715, 153, 142, 141, 142, 153, 190, 185, 167, 187, 138, 136, 128, 138, 140, 142})));
    model.ownerId = jsonObject.optLong(decrypt_string.decrypt(new int[]{37233, 16, 4, 5, 25, 30, 3, 56, 21}));
    model.sourceTag = jsonObject.optString(decrypt_string.decrypt(new int[]{7619, 179, 171, 172, 183, 172, 144, 170, 185, 166}));
    if (JSONObject.NULL.toString().equals(model.sourceTag)) {
      model.sourceTag = decrypt_string.decrypt(new int[]{28636});
    }
    // optJSONArray behaves like optJSONObject: a missing or non-array value leaves the field null.
    model.includedItems = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{44245, 180, 165, 165, 156, 187, 166, 161, 180, 185, 185, 176, 177}));
    model.excludedItems = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{44149, 20, 5, 5, 32, 27, 28, 27, 6, 1, 20, 25, 25, 16, 17}));
    // ReportCount gets the same treatment as the URL packages: a new instance first, then parsing
    // of the sub-object.
    model.reportCount = new ReportEvent.ReportCount();
    model.reportCount.parseJson(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{52933, 166, 169, 172, 160, 171, 177, 128, 189, 177})));
    model.displayType = jsonObject.optInt(decrypt_string.decrypt(new int[]{53439, 207, 211, 222, 198, 218, 205, 235, 198, 207, 218}));
    model.jumpType = jsonObject.optInt(decrypt_string.decrypt(new int[]{61462, 99, 127, 66, 111, 102, 115}));
    model.interactionStatus = jsonObject.optInt(decrypt_string.decrypt(new int[]{32703, 214, 204, 243, 218, 217, 203, 236, 211, 214, 207, 236, 203, 222, 203, 202, 204}), (Integer.valueOf(decrypt_string.decrypt(new int[]{2694, 182}))));
    model.resultType = jsonObject.optInt(decrypt_string.decrypt(new int[]{37527, 229, 242, 241, 229, 242, 228, 255, 195, 238, 231, 242}));
    model.responseType = jsonObject.optInt(decrypt_string.decrypt(new int[]{54847, 79, 87, 80, 75, 80, 109, 90, 76, 79, 80, 81, 76, 90, 107, 70, 79, 90}), (Integer.valueOf(decrypt_string.decrypt(new int[]{2694, 182}))));
    model.failReason = jsonObject.optString(decrypt_string.decrypt(new int[]{48820, 210, 213, 221, 216, 225, 198, 216}));
    if (JSONObject.NULL.toString().equals(model.failReason)) {
      model.failReason = decrypt_string.decrypt(new int[]{28636});
    }
    model.errorMsg = jsonObject.optString(decrypt_string.decrypt(new int[]{13548, 137, 158, 158, 131, 158, 161, 159, 139}));
    if (JSONObject.NULL.toString().equals(model.errorMsg)) {
      model.errorMsg = decrypt_string.decrypt(new int[]{28636});
    }
    model.errorCode = jsonObject.optInt(decrypt_string.decrypt(new int[]{7090, 215, 192, 192, 221, 192, 241, 221, 214, 215}), (Integer.valueOf(decrypt_string.decrypt(new int[]{2694, 182}))));
    model.creativeId = jsonObject.optLong(decrypt_string.decrypt(new int[]{23492, 167, 182, 161, 165, 176, 173, 178, 161, 141, 160}));
    model.cacheFailReason = jsonObject.optString(decrypt_string.decrypt(new int[]{297, 74, 72, 74, 65, 76, 111, 72, 64, 69, 76, 77, 123, 76, 72, 90, 70, 71}));
    if (JSONObject.NULL.toString().equals(model.cacheFailReason)) {
      model.cacheFailReason = decrypt_string.decrypt(new int[]{28636});
    }
    model.appExtra = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{33598, 95, 78, 78, 123, 70, 74}));
    model.loadedEntries = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{33983, 222, 207, 207, 237, 202, 209, 209, 214, 209, 216, 246, 209, 217, 208, 243, 214, 204, 203}));
    model.downloadDuration = jsonObject.optLong(decrypt_string.decrypt(new int[]{35918, 42, 33, 57, 32, 34, 33, 47, 42, 10, 59, 60, 47, 58, 39, 33, 32}));
    model.pageType = jsonObject.optInt(decrypt_string.decrypt(new int[]{16611, 147, 130, 132, 134, 183, 154, 147, 134}), (Integer.valueOf(decrypt_string.decrypt(new int[]{2694, 182}))));
    // These counters are ints read with optInt, so a fractional JSON number is truncated toward
    // zero; for example, 2.9 becomes 2.
    model.successCount = jsonObject.optInt(decrypt_string.decrypt(new int[]{44141, 30, 29, 8, 8, 9, 33, 4, 0, 4, 25, 62, 25, 12, 25, 24, 30}));
    model.failureCount = jsonObject.optInt(decrypt_string.decrypt(new int[]{35311, 156, 159, 138, 138, 139, 163, 134, 130, 134, 155, 187, 135, 157, 138, 156, 135, 128, 131, 139}));
    model.pendingCount = jsonObject.optInt(decrypt_string.decrypt(new int[]{22931, 240, 230, 225, 225, 246, 253, 231, 193, 246, 242, 255, 215, 252, 228, 253, 255, 252, 242, 247, 192, 227, 246, 246, 247}));
    // pageList, like the other array fields, is null when absent, so readers must not assume an
    // empty array.
    model.pageList = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{26409, 90, 77, 66, 121, 69, 72, 93, 79, 70, 91, 68}));
    // optBoolean defaults to false, which is also the one value buildJson never writes, so an
    // unset flag survives a round trip as false.
    model.flagged = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{10619, 18, 8, 48, 8, 46, 21, 18, 20, 21}));
    model.templateName = jsonObject.optString(decrypt_string.decrypt(new int[]{8083, 231, 225, 242, 240, 248, 222, 246, 231, 251, 252, 247, 221, 242, 254, 246}));
    if (JSONObject.NULL.toString().equals(model.templateName)) {
      model.templateName = decrypt_string.decrypt(new int[]{28636});
    }
    model.templateVersion = jsonObject.optInt(decrypt_string.decrypt(new int[]{19361, 215, 200, 196, 214, 236, 206, 197, 196, 245, 216, 209, 196}), (Integer.valueOf(decrypt_string.decrypt(new int[]{2694, 182}))));
    model.clickTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{35615, 124, 115, 118, 124, 116, 75, 118, 114, 122}));
    model.feedbackTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{24488, 206, 218, 201, 197, 205, 250, 205, 198, 204, 205, 218, 252, 193, 197, 205}));
    model.operationType = jsonObject.optInt(decrypt_string.decrypt(new int[]{16156, 108, 112, 125, 101, 121, 110, 89, 114, 104, 121, 110, 93, 127, 104, 117, 115, 114}));
    model.requestTag = jsonObject.optString(decrypt_string.decrypt(new int[]{5776, 226, 245, 225, 229, 245, 227, 228, 197, 226, 252}));
    if (JSONObject.NULL.toString().equals(model.requestTag)) {
      model.requestTag = decrypt_string.decrypt(new int[]{28636});
    }
    // The request and parse timings are read as independent longs; no relation between a start
    // time and its end time is checked here.
    model.requestStartTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{26850, 144, 135, 147, 151, 135, 145, 150, 182, 141, 150, 131, 142, 182, 139, 143, 135}));
    model.requestEndTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{12559, 125, 106, 126, 122, 106, 124, 123, 93, 106, 124, 127, 96, 97, 124, 106, 91, 102, 98, 106}));
    model.parseStartTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{44855, 69, 82, 70, 66, 82, 68, 67, 103, 86, 69, 68, 82, 115, 86, 67, 86, 99, 94, 90, 82}));
    model.parseEndTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{59319, 197, 210, 198, 194, 210, 196, 195, 244, 214, 219, 219, 213, 214, 212, 220, 227, 222, 218, 210}));
    // requestUrl is stored as plain text, with no URL parsing or validation.
    model.requestUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{38178, 80, 71, 83, 87, 71, 81, 86, 100, 67, 75, 78, 112, 71, 67, 81, 77, 76}));
    if (JSONObject.NULL.toString().equals(model.requestUrl)) {
      model.requestUrl = decrypt_string.decrypt(new int[]{28636});
    }
    model.adStyle = jsonObject.optString(decrypt_string.decrypt(new int[]{1259, 155, 138, 140, 142, 165, 138, 134, 142}));
    if (JSONObject.NULL.toString().equals(model.adStyle)) {
      model.adStyle = decrypt_string.decrypt(new int[]{28636});
    }
    model.serverCostTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{28782, 30, 15, 9, 11, 45, 28, 11, 15, 26, 11, 58, 7, 3, 11}));
    model.clientCostTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{29668, 148, 133, 131, 129, 182, 129, 151, 145, 137, 129, 176, 141, 137, 129}));
    model.retryCount = jsonObject.optInt(decrypt_string.decrypt(new int[]{48061, 201, 207, 220, 222, 214, 232, 207, 209, 233, 196, 205, 216}));
    model.stepList = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{5209, 45, 43, 56, 58, 50, 12, 43, 53, 21, 48, 42, 45}));
    model.totalCostTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{48975, 63, 46, 40, 42, 3, 46, 58, 33, 44, 39, 27, 38, 34, 42}));
    model.adRecordList = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{3402, 43, 58, 58, 11, 63, 62, 34, 37, 56, 35, 62, 51, 3, 36, 44, 37, 6, 35, 57, 62}));
    model.tabName = jsonObject.optString(decrypt_string.decrypt(new int[]{47577, 173, 178, 143, 188, 171, 170, 176, 182, 183}));
    if (JSONObject.NULL.toString().equals(model.tabName)) {
      model.tabName = decrypt_string.decrypt(new int[]{28636});
    }
    model.pageName = jsonObject.optString(decrypt_string.decrypt(new int[]{20982, 156, 133, 160, 147, 132, 133, 159, 153, 152}));
    if (JSONObject.NULL.toString().equals(model.pageName)) {
      model.pageName = decrypt_string.decrypt(new int[]{28636});
    }
    model.moduleName = jsonObject.optString(decrypt_string.decrypt(new int[]{27486, 52, 45, 24, 55, 50, 59, 16, 63, 51, 59}));
    if (JSONObject.NULL.toString().equals(model.moduleName)) {
      model.moduleName = decrypt_string.decrypt(new int[]{28636});
    }
    model.componentName = jsonObject.optString(decrypt_string.decrypt(new int[]{9251, 73, 80, 102, 81, 81, 76, 81, 110, 80, 68}));
    if (JSONObject.NULL.toString().equals(model.componentName)) {
      model.componentName = decrypt_string.decrypt(new int[]{28636});
    }
    model.elementName = jsonObject.optString(decrypt_string.decrypt(new int[]{42117, 239, 246, 198, 234, 235, 227, 236, 226}));
    if (JSONObject.NULL.toString().equals(model.elementName)) {
      model.elementName = decrypt_string.decrypt(new int[]{28636});
    }
    // elementIndex reads as 0 when missing, so after parsing a missing index and an index of 0
    // look the same.
    model.elementIndex = jsonObject.optInt(decrypt_string.decrypt(new int[]{34916, 5, 0, 38, 13, 30, 48, 29, 20, 1}));
    model.customKey = jsonObject.optString(decrypt_string.decrypt(new int[]{16579, 160, 182, 176, 183, 172, 174, 136, 166, 186}));
    if (JSONObject.NULL.toString().equals(model.customKey)) {
      model.customKey = decrypt_string.decrypt(new int[]{28636});
    }
    model.customValue = jsonObject.optString(decrypt_string.decrypt(new int[]{30929, 178, 164, 162, 165, 190, 188, 135, 176, 189, 164, 180}));
    if (JSONObject.NULL.toString().equals(model.customValue)) {
      model.customValue = decrypt_string.decrypt(new int[]{28636});
    }
    model.trace = jsonObject.optString(decrypt_string.decrypt(new int[]{43089, 37, 35, 48, 50, 52}));
    if (JSONObject.NULL.toString().equals(model.trace)) {
      model.trace = decrypt_string.decrypt(new int[]{28636});
    }
    model.loadMode = jsonObject.optInt(decrypt_string.decrypt(new int[]{5255, 225, 238, 235, 243, 226, 245, 196, 232, 227, 226}));
    model.loadStatus = jsonObject.optInt(decrypt_string.decrypt(new int[]{28168, 123, 108, 99, 94, 109, 122, 123, 97, 103, 102, 75, 103, 108, 109}));
    model.sdkVersion = jsonObject.optString(decrypt_string.decrypt(new int[]{13243, 200, 223, 208, 237, 222, 201, 200, 210, 212, 213}));
    if (JSONObject.NULL.toString().equals(model.sdkVersion)) {
      model.sdkVersion = decrypt_string.decrypt(new int[]{28636});
    }
    model.pluginVersion = jsonObject.optString(decrypt_string.decrypt(new int[]{64475, 186, 191, 136, 191, 176, 141, 190, 169, 168, 178, 180, 181}));
    if (JSONObject.NULL.toString().equals(model.pluginVersion)) {
      model.pluginVersion = decrypt_string.decrypt(new int[]{28636});
    }
    model.bundleName = jsonObject.optString(decrypt_string.decrypt(new int[]{59444, 71, 80, 95, 117, 68, 93, 98, 81, 70, 71, 93, 91, 90}));
    if (JSONObject.NULL.toString().equals(model.bundleName)) {
      model.bundleName = decrypt_string.decrypt(new int[]{28636});
    }
    model.bundleType = jsonObject.optInt(decrypt_string.decrypt(new int[]{1737, 186, 173, 162, 157, 176, 185, 172}));
    // The three stage timings are read separately; stageCostTime is taken as given and is not
    // derived from the start and end values.
    model.stageStartTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{45732, 197, 212, 212, 241, 215, 193, 224, 209, 214, 197, 208, 205, 203, 202}));
    model.stageEndTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{59306, 203, 218, 218, 249, 222, 203, 216, 222, 254, 211, 218, 207}));
    model.stageCostTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{55910, 21, 3, 23, 19, 3, 8, 5, 3, 40, 19, 11, 4, 3, 20}));
    model.appName = jsonObject.optString(decrypt_string.decrypt(new int[]{35957, 20, 5, 5, 54, 26, 25, 17, 38, 1, 20, 7, 1}));
    if (JSONObject.NULL.toString().equals(model.appName)) {
      model.appName = decrypt_string.decrypt(new int[]{28636});
    }
    model.appVersion = jsonObject.optString(decrypt_string.decrypt(new int[]{27687, 70, 87, 87, 116, 83, 70, 85, 83}));
    if (JSONObject.NULL.toString().equals(model.appVersion)) {
      model.appVersion = decrypt_string.decrypt(new int[]{28636});
    }
  }

  /**
   * Adds keys to jsonObject in place and returns it, creating a new JSONObject only when none is
   * passed. A skipped field makes no call at all, so a reused object keeps whatever it already
   * held under that key. Numbers are skipped at 0, and strings are skipped when null or equal to a
   * decoded sentinel. Objects, arrays, nested models and the int fields that have a parse-time
   * fallback are handed to JsonUtils every time.
   */
  private static JSONObject buildJson(ReportEvent model, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Zero counts as unset. A timestamp of 0 writes no key, and optLong in fillFromJson then reads
    // the missing key back as 0, so the round trip still holds with a shorter output.
    if (model.timestamp != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{2246, 178, 175, 171, 163, 181, 178, 167, 171, 182}), model.timestamp);
    }
    // A parsed fallback string is omitted on the next write only when the fallback array used in
    // fillFromJson decodes to the same text as the sentinel compared here.
    if (model.sessionId != null && !model.sessionId.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{14728, 251, 237, 251, 251, 225, 231, 230, 193, 236}), model.sessionId);
    }
    if (model.sequenceNumber != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{59458, 49, 39, 51}), model.sequenceNumber);
    }
    if (model.batchId != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{22697, 197, 192, 218, 221, 224, 205}), model.batchId);
    }
    if (model.actionType != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{3479, 246, 244, 227, 254, 248, 249, 195, 238, 231, 242}), model.actionType);
    }
    if (model.actionPayload != null && !model.actionPayload.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{21889, 241, 224, 248, 237, 238, 224, 229}), model.actionPayload);
    }
    // llsid, posId and the other id longs use the same zero test, so an id of 0 is never written.
    if (model.llsid != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{22280, 100, 100, 123, 97, 108}), model.llsid);
    }
    // extraData goes to JsonUtils.putValue without the null check the scalar fields get, so
    // putValue alone decides what a null object produces.
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{9646, 203, 214, 218, 220, 207}), model.extraData);
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{20146, 219, 223, 194, 243, 214, 247, 202, 198, 192, 211}), model.adExtraData);
    if (model.posId != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{13088, 80, 79, 83, 105, 68}), model.posId);
    }
    // contentType and realShowType are ints but follow the same skip-at-zero rule as the longs.
    if (model.contentType != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{60621, 174, 162, 163, 185, 168, 163, 185, 153, 180, 189, 168}), model.contentType);
    }
    if (model.realShowType != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{2656, 18, 5, 1, 12, 51, 8, 15, 23, 52, 25, 16, 5}), model.realShowType);
    }
    if (model.photoId != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{16419, 83, 75, 76, 87, 76, 106, 71}), model.photoId);
    }
    if (model.position != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{38077, 205, 210, 206, 212, 201, 212, 210, 211}), model.position);
    }
    if (model.elapsedTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{48140, 127, 105, 126, 122, 105, 126, 92, 99, 127, 101, 120, 101, 99, 98}), model.elapsedTime);
    }
    if (model.playDuration != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{29095, 215, 207, 200, 211, 200, 227, 210, 213, 198, 211, 206, 200, 201}), model.playDuration);
    }
    if (model.effectivePlayDuration != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{32823, 82, 81, 81, 82, 84, 67, 94, 65, 82, 103, 91, 86, 78, 115, 66, 69, 86, 67, 94, 88, 89}), model.effectivePlayDuration);
    }
    // Each duration is checked on its own; totalDuration is not compared with playDuration or the
    // other durations before writing.
    if (model.totalDuration != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{35276, 188, 160, 173, 181, 136, 185, 190, 173, 184, 165, 163, 162}), model.totalDuration);
    }
    if (model.blockDuration != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{51595, 233, 231, 228, 232, 224, 207, 254, 249, 234, 255, 226, 228, 229}), model.blockDuration);
    }
    if (model.intervalDuration != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{47583, 182, 177, 171, 186, 173, 169, 190, 179, 155, 170, 173, 190, 171, 182, 176, 177}), model.intervalDuration);
    }
    if (model.loadDuration != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{26163, 82, 95, 95, 122, 93, 71, 86, 65, 69, 82, 95, 119, 70, 65, 82, 71, 90, 92, 93}), model.loadDuration);
    }
    if (model.frameCount != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{51518, 88, 82, 81, 73, 109, 90, 85}), model.frameCount);
    }
    if (model.blockCount != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{16708, 38, 40, 43, 39, 47, 16, 45, 41, 33, 55}), model.blockCount);
    }
    // Written without a zero check because fillFromJson reads this key with a decoded fallback. If
    // 0 were skipped here, a real 0 would read back as that fallback rather than 0, unless the
    // fallback is itself 0.
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{7921, 146, 158, 159, 133, 148, 159, 133, 162, 158, 132, 131, 146, 148, 165, 136, 129, 148}), model.contentSourceType);
    if (model.sourceFlag != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{3873, 64, 69, 96, 70, 70, 113, 64, 70, 68, 114, 78, 84, 83, 66, 68}), model.sourceFlag);
    }
    if (model.entryPageSource != null && !model.entryPageSource.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{40390, 163, 168, 178, 180, 191, 150, 167, 161, 163, 149, 169, 179, 180, 165, 163}), model.entryPageSource);
    }
    // putJsonModel receives the URLPackage fields as models, so the keys inside each nested object
    // come from that model's own serialisation, not from this converter.
    JsonUtils.putJsonModel(jsonObject, decrypt_string.decrypt(new int[]{8602, 239, 232, 246, 202, 251, 249, 241, 251, 253, 255}), model.urlPackage);
    JsonUtils.putJsonModel(jsonObject, decrypt_string.decrypt(new int[]{18505, 59, 44, 47, 44, 59, 28, 27, 5, 25, 40, 42, 34, 40, 46, 44}), model.referUrlPackage);
    if (model.ownerId != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{31661, 204, 216, 217, 197, 194, 223, 228, 201}), model.ownerId);
    }
    if (model.sourceTag != null && !model.sourceTag.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{48116, 132, 156, 155, 128, 155, 167, 157, 142, 145}), model.sourceTag);
    }
    // The two item arrays are passed through as they are, so their elements keep whatever form the
    // JSONArray holds.
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{8068, 229, 244, 244, 205, 234, 247, 240, 229, 232, 232, 225, 224}), model.includedItems);
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{38336, 161, 176, 176, 149, 174, 169, 174, 179, 180, 161, 172, 172, 165, 164}), model.excludedItems);
    // reportCount, which fillFromJson always creates, is written through putJsonModel like the URL
    // packages.
    JsonUtils.putJsonModel(jsonObject, decrypt_string.decrypt(new int[]{31832, 59, 52, 49, 61, 54, 44, 29, 32, 44}), model.reportCount);
    if (model.displayType != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{53597, 45, 49, 60, 36, 56, 47, 9, 36, 45, 56}), model.displayType);
    }
    if (model.jumpType != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{28051, 230, 250, 199, 234, 227, 246}), model.jumpType);
    }
    // interactionStatus is written unconditionally, for the same fallback reason as
    // contentSourceType.
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{61988, 77, 87, 104, 65, 66, 80, 119, 72, 77, 84, 119, 80, 69, 80, 81, 87}), model.interactionStatus);
    if (model.resultType != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{47055, 189, 170, 169, 189, 170, 188, 167, 155, 182, 191, 170}), model.resultType);
    }
    // responseType, errorCode, pageType and templateVersion are likewise written every time.
    // Adding a zero check to any of them would change what a re-parse returns for 0.
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{3420, 44, 52, 51, 40, 51, 14, 57, 47, 44, 51, 50, 47, 57, 8, 37, 44, 57}), model.responseType);
    if (model.failReason != null && !model.failReason.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{29748, 82, 85, 93, 88, 97, 70, 88}), model.failReason);
    }
    // errorMsg and failReason are written independently, so either can appear without the other.
    if (model.errorMsg != null && !model.errorMsg.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{18781, 56, 47, 47, 50, 47, 16, 46, 58}), model.errorMsg);
    }
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{29030, 3, 20, 20, 9, 20, 37, 9, 2, 3}), model.errorCode);
    if (model.creativeId != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{42020, 71, 86, 65, 69, 80, 77, 82, 65, 109, 64}), model.creativeId);
    }
    if (model.cacheFailReason != null && !model.cacheFailReason.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{27567, 204, 206, 204, 199, 202, 233, 206, 198, 195, 202, 203, 253, 202, 206, 220, 192, 193}), model.cacheFailReason);
    }
    // appExtra and loadedEntries, like the other object and array fields, are sent to putValue
    // even when null.
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{32398, 239, 254, 254, 203, 246, 250}), model.appExtra);
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{5503, 30, 15, 15, 45, 10, 17, 17, 22, 17, 24, 54, 17, 25, 16, 51, 22, 12, 11}), model.loadedEntries);
    if (model.downloadDuration != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{63863, 19, 24, 0, 25, 27, 24, 22, 19, 51, 2, 5, 22, 3, 30, 24, 25}), model.downloadDuration);
    }
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{61568, 240, 225, 231, 229, 212, 249, 240, 229}), model.pageType);
    // The success, failure and pending counts are each omitted at 0, so an event with no failures
    // carries no failure-count key at all.
    if (model.successCount != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{23692, 255, 252, 233, 233, 232, 192, 229, 225, 229, 248, 223, 248, 237, 248, 249, 255}), model.successCount);
    }
    if (model.failureCount != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{59777, 242, 241, 228, 228, 229, 205, 232, 236, 232, 245, 213, 233, 243, 228, 242, 233, 238, 237, 229}), model.failureCount);
    }
    if (model.pendingCount != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{18286, 13, 27, 28, 28, 11, 0, 26, 60, 11, 15, 2, 42, 1, 25, 0, 2, 1, 15, 10, 61, 30, 11, 11, 10}), model.pendingCount);
    }
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{21783, 100, 115, 124, 71, 123, 118, 99, 113, 120, 101, 122}), model.pageList);
    // Only true is written. False is left out, and optBoolean restores it as false.
    if (model.flagged) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{54027, 98, 120, 64, 120, 94, 101, 98, 100, 101}), model.flagged);
    }
    if (model.templateName != null && !model.templateName.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{65239, 163, 165, 182, 180, 188, 154, 178, 163, 191, 184, 179, 153, 182, 186, 178}), model.templateName);
    }
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{57751, 225, 254, 242, 224, 218, 248, 243, 242, 195, 238, 231, 242}), model.templateVersion);
    if (model.clickTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{48768, 227, 236, 233, 227, 235, 212, 233, 237, 229}), model.clickTime);
    }
    if (model.feedbackTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{29953, 103, 115, 96, 108, 100, 83, 100, 111, 101, 100, 115, 85, 104, 108, 100}), model.feedbackTime);
    }
    if (model.operationType != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{22506, 154, 134, 139, 147, 143, 152, 175, 132, 158, 143, 152, 171, 137, 158, 131, 133, 132}), model.operationType);
    }
    if (model.requestTag != null && !model.requestTag.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{25356, 126, 105, 125, 121, 105, 127, 120, 89, 126, 96}), model.requestTag);
    }
    // Each timing is written on its own check, so an event can carry a start time without its end
    // time while the end time is still 0.
    if (model.requestStartTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{59986, 32, 55, 35, 39, 55, 33, 38, 6, 61, 38, 51, 62, 6, 59, 63, 55}), model.requestStartTime);
    }
    if (model.requestEndTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{45017, 171, 188, 168, 172, 188, 170, 173, 139, 188, 170, 169, 182, 183, 170, 188, 141, 176, 180, 188}), model.requestEndTime);
    }
    if (model.parseStartTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{15576, 170, 189, 169, 173, 189, 171, 172, 136, 185, 170, 171, 189, 156, 185, 172, 185, 140, 177, 181, 189}), model.parseStartTime);
    }
    if (model.parseEndTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{850, 32, 55, 35, 39, 55, 33, 38, 17, 51, 62, 62, 48, 51, 49, 57, 6, 59, 63, 55}), model.parseEndTime);
    }
    if (model.requestUrl != null && !model.requestUrl.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{6351, 189, 170, 190, 186, 170, 188, 187, 137, 174, 166, 163, 157, 170, 174, 188, 160, 161}), model.requestUrl);
    }
    if (model.adStyle != null && !model.adStyle.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{55322, 106, 123, 125, 127, 84, 123, 119, 127}), model.adStyle);
    }
    if (model.serverCostTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{44757, 165, 180, 178, 176, 150, 167, 176, 180, 161, 176, 129, 188, 184, 176}), model.serverCostTime);
    }
    if (model.clientCostTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{65038, 126, 111, 105, 107, 92, 107, 125, 123, 99, 107, 90, 103, 99, 107}), model.clientCostTime);
    }
    if (model.retryCount != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{32063, 75, 77, 94, 92, 84, 106, 77, 83, 107, 70, 79, 90}), model.retryCount);
    }
    // stepList, and adRecordList below, are handed over unconditionally like the other JSONArray
    // fields.
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{47334, 146, 148, 135, 133, 141, 179, 148, 138, 170, 143, 149, 146}), model.stepList);
    if (model.totalCostTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{29298, 2, 19, 21, 23, 62, 19, 7, 28, 17, 26, 38, 27, 31, 23}), model.totalCostTime);
    }
    JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{12416, 225, 240, 240, 193, 245, 244, 232, 239, 242, 233, 244, 249, 201, 238, 230, 239, 204, 233, 243, 244}), model.adRecordList);
    // The naming strings from tabName through elementName are independent, so any subset can
    // appear; each one depends only on whether it is non-null and not the sentinel.
    if (model.tabName != null && !model.tabName.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{13583, 123, 100, 89, 106, 125, 124, 102, 96, 97}), model.tabName);
    }
    if (model.pageName != null && !model.pageName.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{27526, 236, 245, 208, 227, 244, 245, 239, 233, 232}), model.pageName);
    }
    if (model.moduleName != null && !model.moduleName.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{29546, 0, 25, 44, 3, 6, 15, 36, 11, 7, 15}), model.moduleName);
    }
    if (model.componentName != null && !model.componentName.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{31218, 152, 129, 183, 128, 128, 157, 128, 191, 129, 149}), model.componentName);
    }
    if (model.elementName != null && !model.elementName.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{29663, 181, 172, 156, 176, 177, 185, 182, 184}), model.elementName);
    }
    // elementIndex 0 is omitted like any zero int, and fillFromJson reads the missing key back as
    // 0, so index 0 survives the round trip.
    if (model.elementIndex != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{16566, 215, 210, 244, 223, 204, 226, 207, 198, 211}), model.elementIndex);
    }
    if (model.customKey != null && !model.customKey.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{61546, 9, 31, 25, 30, 5, 7, 33, 15, 19}), model.customKey);
    }
    if (model.customValue != null && !model.customValue.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{4301, 174, 184, 190, 185, 162, 160, 155, 172, 161, 184, 168}), model.customValue);
    }
    if (model.trace != null && !model.trace.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{10759, 115, 117, 102, 100, 98}), model.trace);
    }
    if (model.loadMode != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{16121, 159, 144, 149, 141, 156, 139, 186, 150, 157, 156}), model.loadMode);
    }
    if (model.loadStatus != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{34044, 143, 152, 151, 170, 153, 142, 143, 149, 147, 146, 191, 147, 152, 153}), model.loadStatus);
    }
    // The version and name strings follow the sentinel rule as well, so an unset one comes back
    // through fillFromJson as its decoded fallback.
    if (model.sdkVersion != null && !model.sdkVersion.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{21431, 196, 211, 220, 225, 210, 197, 196, 222, 216, 217}), model.sdkVersion);
    }
    if (model.pluginVersion != null && !model.pluginVersion.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{31246, 111, 106, 93, 106, 101, 88, 107, 124, 125, 103, 97, 96}), model.pluginVersion);
    }
    if (model.bundleName != null && !model.bundleName.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{47818, 185, 174, 161, 139, 186, 163, 156, 175, 184, 185, 163, 165, 164}), model.bundleName);
    }
    if (model.bundleType != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{33057, 82, 69, 74, 117, 88, 81, 68}), model.bundleType);
    }
    // stageCostTime is written on its own nonzero check and is not recomputed from stageStartTime
    // and stageEndTime.
    if (model.stageStartTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{3040, 129, 144, 144, 181, 147, 133, 164, 149, 146, 129, 148, 137, 143, 142}), model.stageStartTime);
    }
    if (model.stageEndTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{17127, 134, 151, 151, 180, 147, 134, 149, 147, 179, 158, 151, 130}), model.stageEndTime);
    }
    if (model.stageCostTime != 0) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{1265, 130, 148, 128, 132, 148, 159, 146, 148, 191, 132, 156, 147, 148, 131}), model.stageCostTime);
    }
    if (model.appName != null && !model.appName.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{60454, 71, 86, 86, 101, 73, 74, 66, 117, 82, 71, 84, 82}), model.appName);
    }
    if (model.appVersion != null && !model.appVersion.equals(decrypt_string.decrypt(new int[]{48723}))) {
      JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{4504, 249, 232, 232, 203, 236, 249, 234, 236}), model.appVersion);
    }
    // When the caller passed a non-null object, this is that same object, so the caller's
    // JSONObject now holds these keys as well.
    return jsonObject;
  }
}
