/*
 * Builds AnalyticsRequest objects for edge analytics lookups and reports, and keeps no state of
 * its own. Lookup builders first read a config string from LocalConfigStore through resolveUrl,
 * resolveUrlWithConfig or buildUrl. When the setting store holds a non-empty value under the
 * per-ad-type key from ConfigReader.buildKey, that key is read; otherwise the plain key is used. A
 * string that isBlankResult rejects yields the shared AnalyticsRequest.instance; any other string
 * is parsed by AnalyticsRequest.Builder.buildFromJsonString. Report builders take the string from
 * the caller and attach a payload that buildPayload assembles from a list of JSON records.
 */
package com.qq.e.comm.plugin.edgeanalytics;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.pref.ConfigHolder;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.ads.comm.plugin.util.JsonBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 边缘分析请求工厂，负责根据不同场景构建 AnalyticsRequest 对象。
 */
public class EdgeAnalyticsRequests {

  /**
   * 构建默认参数结果
   *
   * @return 默认参数结果
   */
  public static AnalyticsRequest buildDefaultResult() {
    // The current global settings go to buildUrl as its config argument, so this lookup is made
    // against them.
    AdSettings2 settings = ConfigHolder.getInstance().getSettings();
    String keyDefaultUrl = decrypt_string.decrypt(new int[]{51624, 201, 204, 220, 203, 205, 203});
    String defaultUrl = decrypt_string.decrypt(new int[]{24418});
    // The same constant fills both default slots, so buildUrl passing its second and third
    // parameters to readString in swapped order has no effect here.
    String url = buildUrl(keyDefaultUrl, defaultUrl, defaultUrl, settings);
    // A blank config string produces the shared instance rather than a request parsed from an
    // empty string.
    if (isBlankResult(url)) {
      return AnalyticsRequest.instance;
    }
    // Only a sign and an expire time of -1 are set, with no payload or match index, so this
    // request is not bound to any ad type.
    return new AnalyticsRequest.Builder().setSign(decrypt_string.decrypt(new int[]{47412, 85, 80, 64, 87}))
      .setExpireTime(-1L)
      .buildFromJsonString(url);
  }

  /**
   * 根据广告类型构建结果
   *
   * @param adType 广告类型
   * @return 根据广告类型构建的结果
   */
  public static AnalyticsRequest buildResultForType(AdItem2 adType) {
    String defValue = decrypt_string.decrypt(new int[]{50576, 245, 241, 224, 243, 246, 247});
    String defaultUrl = decrypt_string.decrypt(new int[]{31347});
    // Here defaultUrl is passed both as resolveUrl's default address and as its default value.
    String url = resolveUrl(adType, defValue, defaultUrl, defaultUrl);
    if (isBlankResult(url)) {
      return AnalyticsRequest.instance;
    }
    // buildResultWithConfig and buildFallbackResultForType chain the same action type, expire
    // time, payload and match index; the three builders differ only in the config key they read
    // and the sign they set.
    return new AnalyticsRequest.Builder()
      .setActionType(4)
      .setExpireTime(-1L)
      .setPayload(adType)
      .setMatchIndex(2)
      .setSign(decrypt_string.decrypt(new int[]{56443, 30, 26, 11, 9}))
      .buildFromJsonString(url);
  }

  /**
   * 根据指定配置构建结果
   *
   * @param adType 广告类型
   * @param key  键
   * @param config  配置
   * @return 根据指定配置构建的结果
   */
  public static AnalyticsRequest buildResultWithConfig(AdItem2 adType, String key, AdSettings2 config) {
    String defValue = decrypt_string.decrypt(new int[]{33726, 219, 223, 219, 202, 221, 216, 217});
    String defaultUrl = decrypt_string.decrypt(new int[]{9327});
    // The caller's key goes into resolveUrlWithConfig's fourth parameter. It therefore becomes the
    // second argument of getStringOr and the third argument of buildUrl, while defaultUrl fills
    // the default-value slot.
    String url = resolveUrlWithConfig(adType, defValue, defaultUrl, key, config);
    if (isBlankResult(url)) {
      return AnalyticsRequest.instance;
    }
    return new AnalyticsRequest.Builder()
      .setActionType(4)
      .setExpireTime(-1L)
      .setPayload(adType)
      .setMatchIndex(2)
      .setSign(decrypt_string.decrypt(new int[]{18572, 233, 237, 233, 248}))
      .buildFromJsonString(url);
  }

  /**
   * 构建指定广告上下文的结果映射
   *
   * @param analyticsResult 广告信息
   * @return 指定广告的结果映射
   */
  public static AnalyticsRequest buildResultFromAd(AdInfo3 analyticsResult) {
    // The ad item, position id and settings are unpacked from the AdInfo3, which must not be null.
    return buildResultWithConfig(analyticsResult.getAdItem(), analyticsResult.getPosId(), analyticsResult.getAdSettings());
  }

  /**
   * 构建指定广告上下文和结果的结果映射
   *
   * @param resultAnalytics 广告信息，可为空
   * @param data            数据
   * @param requestResult   模式
   * @return 指定广告上下文和结果的结果映射
   */
  public static AnalyticsRequest buildResultFromAdWith(AdInfo3 resultAnalytics, JSONObject data, int requestResult) {
    // Unlike the other builders, this one reads no config and does not check for blank input; the
    // action type comes straight from the caller.
    AnalyticsRequest.Builder result = new AnalyticsRequest.Builder().setActionType(requestResult);
    // With null ad info the request carries only the action type and the data.
    if (resultAnalytics != null) {
      result
        .setPayload(resultAnalytics.getAdItem())
        .setAppId(resultAnalytics.getPosId());
    }
    // build(data) takes an already parsed object instead of a JSON string.
    return result.build(data);
  }

  /**
   * 构建时间结果
   *
   * @param defaultValue 默认值
   * @param key          键
   * @param value        值
   * @return 时间结果
   */
  public static AnalyticsRequest buildTimeResult(String defaultValue, long key, long value) {
    // The caller's string is the request body, so it is the one tested for blankness.
    if (isBlankResult(defaultValue)) {
      return AnalyticsRequest.instance;
    }
    // The two longs are sent as extra data next to the sign.
    JSONObject params = new JsonBuilder()
      .putLong(decrypt_string.decrypt(new int[]{24342, 122, 100, 98}), key)
      .putLong(decrypt_string.decrypt(new int[]{49231, 41, 38, 58, 59}), value)
      .getJson();
    // Frequency 1 with unit 2 is the same pair that buildReportResult uses.
    return new AnalyticsRequest.Builder()
      .setSign(decrypt_string.decrypt(new int[]{31201, 130, 146, 148, 147}))
      .setFrequencyWithUnit(1, 2)
      .setExtraData(params)
      .buildFromJsonString(defaultValue);
  }

  /**
   * 构建报告结果
   *
   * @param result 结果
   * @param analyticsTypes    类型
   * @param analyticsItems   项目
   * @param error   错误
   * @param errCode     错误码
   * @return 报告结果
   */
  public static AnalyticsRequest buildReportResult(String result, AdItem2 analyticsTypes, String analyticsItems, List<JSONObject> error, int errCode) {
    // There is no blank check, so the caller's string is parsed as given; analyticsItems serves
    // both as the payload action and as the app id.
    JSONObject params = buildPayload(analyticsItems, analyticsTypes, error, errCode);
    return new AnalyticsRequest.Builder()
      .setPayload(analyticsTypes)
      .setFrequencyWithUnit(1, 2)
      .setMatchIndex(3)
      .setAppId(analyticsItems)
      .setSign(decrypt_string.decrypt(new int[]{49060, 212, 197, 215, 214}))
      .setExtraData(params)
      .buildFromJsonString(result);
  }

  /**
   * 构建错误结果
   *
   * @param key 键
   * @param defaultValue   默认值
   * @return 错误结果
   */
  private static AnalyticsRequest buildErrorResult(String key, String defaultValue) {
    // A null config is passed, and the constant ends up as readString's second argument because
    // buildUrl swaps its default parameters.
    String url = buildUrl(key, defaultValue, decrypt_string.decrypt(new int[]{37622}), null);
    if (isBlankResult(url)) {
      return AnalyticsRequest.instance;
    }
    // Action type 1 is used only by these fallback builders; no payload or sign is set.
    return new AnalyticsRequest.Builder().setActionType(1).setExpireTime(-1L).buildFromJsonString(url);
  }

  /**
   * 获取请求地址
   *
   * @param type 广告类型
   * @param key  键
   * @return 请求地址
   */
  public static String getRequestUrl(AdItem2 type, String key) {
    // One short default address is used for every type except REWARDVIDEOAD, which gets a longer
    // constant.
    String base = decrypt_string.decrypt(new int[]{16145, 106, 108});
    if (AdItem2.REWARDVIDEOAD == type) {
      base = decrypt_string.decrypt(new int[]{4563, 168, 241, 160, 189, 241, 233, 241, 176, 178, 226, 176, 181, 229, 183, 178, 176, 226, 182, 177, 225, 178, 231, 182, 181, 230, 230, 176, 226, 177, 235, 178, 176, 183, 230, 234, 235, 181, 224, 227, 241, 255, 241, 163, 241, 233, 168, 241, 176, 191, 186, 182, 189, 167, 129, 182, 161, 178, 189, 184, 182, 161, 150, 171, 163, 241, 233, 241, 227, 253, 230, 255, 227, 253, 234, 240, 226, 227, 225, 227, 227, 224, 231, 233, 254, 227, 253, 230, 255, 226, 227, 225, 225, 227, 226, 229, 233, 254, 227, 253, 230, 255, 231, 227, 227, 227, 227, 227, 227, 233, 226, 253, 230, 240, 226, 241, 174, 255, 241, 161, 160, 182, 241, 233, 226, 255, 241, 163, 181, 241, 233, 226, 174});
    }
    String defKey = decrypt_string.decrypt(new int[]{9567, 58, 62, 47, 62, 44, 60});
    // The caller's key is passed as the default value, and base as the default address.
    return resolveUrl(type, defKey, base, key);
  }

  /**
   * 解析请求地址
   *
   * @param adType 广告类型
   * @param key           键
   * @param defaultUrl    默认地址
   * @param defaultValue  默认值
   * @return 请求地址
   */
  private static String resolveUrl(AdItem2 adType, String key, String defaultUrl, String defaultValue) {
    // Without an ad type, the plain key is read under a fixed scope constant.
    if (adType == null) {
      return LocalConfigStore.readString(key, decrypt_string.decrypt(new int[]{48024, 217, 200, 200}), defaultValue, defaultUrl);
    }
    String scopedKey = ConfigReader.buildKey(key, adType);
    // isGlobal is true when the setting store has nothing under the type-scoped key. Lookup then
    // falls back to the plain key, but still within the ad type's scope.
    boolean isGlobal = TextUtils.isEmpty(ServiceLocator.getInstance().getSettingStore().getStringOr(scopedKey, defaultValue, null));
    String scope = adType.getKey();
    if (!isGlobal) {
      return LocalConfigStore.readString(scopedKey, scope, defaultValue, defaultUrl);
    }
    return LocalConfigStore.readString(key, scope, defaultValue, defaultUrl);
  }

  /**
   * 使用指定配置解析地址
   *
   * @param adType 广告类型
   * @param key           键
   * @param defaultValue  默认值
   * @param defaultUrl    默认地址
   * @param config        配置
   * @return 地址
   */
  private static String resolveUrlWithConfig(AdItem2 adType, String key, String defaultValue, String defaultUrl, AdSettings2 config) {
    // The precedence matches resolveUrl, except that the config is passed through and a null ad
    // type skips straight to the plain key.
    if (adType != null) {
      String scopedKey = ConfigReader.buildKey(key, adType);
      String globalValue = ServiceLocator.getInstance().getSettingStore().getStringOr(scopedKey, defaultUrl, null);
      if (!TextUtils.isEmpty(globalValue)) {
        return buildUrl(scopedKey, defaultValue, defaultUrl, config);
      }
    }
    return buildUrl(key, defaultValue, defaultUrl, config);
  }

  /**
   * 构建地址
   *
   * @param key        键
   * @param defaultValue 默认值
   * @param defaultUrl  默认地址
   * @param config      配置
   * @return 地址
   */
  private static String buildUrl(String key, String defaultValue, String defaultUrl, AdSettings2 config) {
    return LocalConfigStore.readString(key, defaultUrl, defaultValue, config);
  }

  /**
   * 构建负载内容
   *
   * @param action 标识
   * @param adType 广告类型
   * @param data   数据列表
   * @param nv     数值
   * @return 负载内容
   */
  private static JSONObject buildPayload(String action, AdItem2 adType, List<JSONObject> data, int nv) {
    // Each source record becomes one item. Selected fields are copied under new keys, and an int
    // field defaults to 0 when it is absent.
    JSONArray items = new JSONArray();
    // A null list throws; an empty list gives an empty items array.
    for (JSONObject source : data) {
      JsonBuilder segment = new JsonBuilder()
        .putObject(decrypt_string.decrypt(new int[]{52011, 74, 66, 79}), source.opt(decrypt_string.decrypt(new int[]{59667, 112, 127})))
        .putObject(decrypt_string.decrypt(new int[]{32977, 161, 163, 184, 181}), source.opt(decrypt_string.decrypt(new int[]{50066, 226, 224, 253, 246, 231, 241, 230, 251, 246})))
        .putObject(decrypt_string.decrypt(new int[]{63215, 155, 134, 139}), source.opt(decrypt_string.decrypt(new int[]{39550, 10, 12, 31, 29, 27, 23, 26})))
        .putObject(decrypt_string.decrypt(new int[]{6888, 137, 141, 156, 129, 133, 141}), source.opt(decrypt_string.decrypt(new int[]{28741, 36, 33, 26, 32, 61, 53, 44, 55, 32})))
        .putObject(decrypt_string.decrypt(new int[]{4873, 104, 106, 125, 96, 100, 108}), source.opt(decrypt_string.decrypt(new int[]{35883, 74, 79, 104, 74, 72, 67, 78, 79, 127, 66, 70, 78})))
        .putInt(decrypt_string.decrypt(new int[]{9813, 37, 39, 57, 49}), source.optInt(decrypt_string.decrypt(new int[]{9813, 37, 39, 57, 49}), 0));
      // An expiry is added only when the record has a positive creation time and a positive
      // interval is configured. For example, a creation time of 1,000,000 ms with a 5 minute
      // interval gives 1,000,000 + 5 × 60 × 1000 = 1,300,000. The interval is looked up again for
      // every record.
      long createTime = source.optLong(decrypt_string.decrypt(new int[]{56769, 160, 165, 147, 164, 181, 180, 179, 175, 149, 168, 172, 164}));
      if (createTime > 0) {
        int intervalMinutes = EdgeAnalyticsConfig.getIntervalMinutes(adType);
        if (intervalMinutes > 0) {
          segment.putLong(decrypt_string.decrypt(new int[]{49182, 107, 120, 100, 106, 119, 115, 123}), createTime + intervalMinutes * 60 * 1000L);
        }
      }
      // A default of -1 marks the field as absent, so a stored -1 is also left out of the item.
      String instanceId = decrypt_string.decrypt(new int[]{13000, 173, 171, 184, 165});
      int categoryId = source.optInt(instanceId, -1);
      if (categoryId != -1) {
        segment.putInt(instanceId, categoryId);
      }
      int codeType = AdInfo3.parseDecodedValue(source, action);
      // parseDecodedValue signals "no code" with -1, and in that case the field is left out.
      if (codeType != -1) {
        segment.putInt(decrypt_string.decrypt(new int[]{22975, 210, 207}), codeType);
      }
      // The nested object is copied as read, even when the record does not have it.
      JSONObject extraData = source.optJSONObject(decrypt_string.decrypt(new int[]{65324, 73, 84, 88, 31}));
      segment.putObject(decrypt_string.decrypt(new int[]{16073, 168, 173, 172, 177, 189}), extraData);
      items.put(segment.getJson());
    }
    // The count, the action string and the items array are wrapped into one object.
    return new JsonBuilder()
      .putInt(decrypt_string.decrypt(new int[]{46746, 249, 243, 244, 254, 255, 226}), nv)
      .putString(decrypt_string.decrypt(new int[]{31476, 132, 157, 144}), action)
      .putObject(decrypt_string.decrypt(new int[]{56342, 119, 122, 127, 101, 98}), items)
      .getJson();
  }

  /**
   * 判断结果是否为空
   *
   * @param json 结果
   * @return 结果是否为空
   */
  public static boolean isBlankResult(String json) {
    // Null, the empty string and one fixed constant all count as blank.
    return TextUtils.isEmpty(json) || decrypt_string.decrypt(new int[]{9686, 173, 171}).equals(json);
  }

  /**
   * 构建默认参数结果
   *
   * @return 默认参数结果
   */
  public static AnalyticsRequest buildFallbackResult() {
    // This builder delegates to buildErrorResult with its own key and default.
    String key = decrypt_string.decrypt(new int[]{37401, 124, 120, 124, 122, 122});
    String defaultUrl = decrypt_string.decrypt(new int[]{57269});
    return buildErrorResult(key, defaultUrl);
  }

  /**
   * 构建指定类型的默认参数结果
   *
   * @param adType 广告类型
   * @return 指定类型的默认参数结果
   */
  public static AnalyticsRequest buildFallbackResultForType(AdItem2 adType) {
    // EdgeAnalyticsConfig.getMaxCount and getLimit both use this request and read different fields
    // from the one cached result.
    String defValue = decrypt_string.decrypt(new int[]{31189, 176, 180, 165, 182, 179, 178, 231});
    String defaultUrl = decrypt_string.decrypt(new int[]{24355});
    String url = resolveUrl(adType, defValue, defaultUrl, defaultUrl);
    if (isBlankResult(url)) {
      return AnalyticsRequest.instance;
    }
    return new AnalyticsRequest.Builder()
      .setActionType(4)
      .setExpireTime(-1L)
      .setPayload(adType)
      .setMatchIndex(2)
      .setSign(decrypt_string.decrypt(new int[]{12107, 46, 42, 59, 57, 121}))
      .buildFromJsonString(url);
  }

  /**
   * 构建自定义结果映射
   *
   * @param url      请求地址
   * @param result      广告类型
   * @param action    标识
   * @param failureJsr    数据列表
   * @param content 数值
   * @return 自定义结果映射
   */
  public static AnalyticsRequest buildDescribedResult(String url, AdItem2 result, String action, List<JSONObject> failureJsr, int content) {
    // The sign is a fixed prefix followed by the action, so each distinct action gets its own
    // sign. Like buildReportResult, this builder does no blank check.
    JSONObject params = buildPayload(action, result, failureJsr, content);
    return new AnalyticsRequest.Builder()
      .setPayload(result)
      .setSign(decrypt_string.decrypt(new int[]{38594, 178, 163, 182, 176, 157}) + action)
      .setExtraData(params)
      .buildFromJsonString(url);
  }

  /**
   * 根据广告类型构建地址
   *
   * @param type 广告类型
   * @param key  键
   * @return 地址
   */
  public static String buildUrlForType(AdItem2 type, String key) {
    // Only the resolved string is returned, with the caller's key as the default value.
    String defValue = decrypt_string.decrypt(new int[]{64546, 71, 67, 82, 67, 86, 65});
    String defaultUrl = decrypt_string.decrypt(new int[]{17421});
    return resolveUrl(type, defValue, defaultUrl, key);
  }

  /**
   * 构建备用结果
   *
   * @return 备用结果
   */
  public static AnalyticsRequest buildAlternateResult() {
    // This builder uses the same fallback path as buildFallbackResult, with a different key.
    return buildErrorResult(decrypt_string.decrypt(new int[]{15780, 193, 197, 195, 215, 201}), decrypt_string.decrypt(new int[]{37965}));
  }

  /**
   * 构建其他结果
   *
   * @return 其他结果
   */
  public static AnalyticsRequest buildOtherResult() {
    // This builder uses the same fallback path again, with a third key and default.
    return buildErrorResult(decrypt_string.decrypt(new int[]{53117, 24, 20, 28, 30}), decrypt_string.decrypt(new int[]{20239}));
  }

  /**
   * 构建默认地址
   *
   * @return 默认地址
   */
  public static String buildDefaultUrl() {
    // Only the string is returned; the same constant fills both defaults and no config is given.
    String key = decrypt_string.decrypt(new int[]{4791, 210, 214, 212, 196, 194, 212});
    String defaultUrl = decrypt_string.decrypt(new int[]{8796});
    return buildUrl(key, defaultUrl, defaultUrl, null);
  }
}
