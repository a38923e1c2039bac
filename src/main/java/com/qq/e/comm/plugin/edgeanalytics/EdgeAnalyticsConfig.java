package com.qq.e.comm.plugin.edgeanalytics;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config.setting.NetworkType;
import com.qq.ads.comm.plugin.util.StringUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 边缘分析配置类，继承自 EdgeAnalyticsCache，专注于配置查询逻辑。
 */
public class EdgeAnalyticsConfig extends EdgeAnalyticsCache {

  /**
   * 读取上报间隔
   *
   * @param adType 广告类型
   * @return 上报间隔（分钟）
   */
  public static int getIntervalMinutes(AdItem2 adType) {
    // Each call builds a fresh request and queries the manager; nothing is kept here.
    AnalyticsRequest result = EdgeAnalyticsRequests.buildResultForType(adType);
    JSONObject cached = EdgeAnalyticsManager.getInstance().queryAnalytics(result);
    if (cached == null) {
      return 0;
    }
    // A missing config gives 0. isExpired treats 0 as "no interval", and buildPayload then skips
    // the expiry.
    return cached.optInt(decrypt_string.decrypt(new int[]{19585, 231, 251, 245, 232, 236, 228}), 0);
  }

  /**
   * 根据指定条件读取上报次数
   *
   * @param adType 广告类型
   * @param key  键
   * @param config  配置
   * @return 根据指定条件读取上报次数
   */
  public static int getCountWithConfig(AdItem2 adType, String key, AdSettings2 config) {
    AnalyticsRequest result = EdgeAnalyticsRequests.buildResultWithConfig(adType, key, config);
    JSONObject cached = EdgeAnalyticsManager.getInstance().queryAnalytics(result);
    if (cached == null) {
      return 0;
    }
    return cached.optInt(decrypt_string.decrypt(new int[]{19696, 145, 149, 132}), 0);
  }

  /**
   * 读取默认配置值
   *
   * @param networkType 网络类型
   * @param defaultValue 默认值
   * @return 默认配置值
   */
  public static int getIntWithDefault(NetworkType networkType, int defaultValue) {
    AnalyticsRequest result = EdgeAnalyticsRequests.buildDefaultResult();
    JSONObject cached = EdgeAnalyticsManager.getInstance().queryAnalytics(result);
    if (cached == null) {
      return defaultValue;
    }
    // Wi-Fi selects one field and every other network type, including null, selects the other. A
    // missing field falls back to defaultValue.
    return cached.optInt(NetworkType.WIFI.equals(networkType)
        ? decrypt_string.decrypt(new int[]{1762, 149, 132}) : decrypt_string.decrypt(new int[]{16555, 198, 201}),
      defaultValue);
  }

  /**
   * 获取缓存值映射
   *
   * @param cacheKey 缓存键
   * @param cacheEmpty 缓存
   * @return 缓存值映射
   */
  public static Object getCachedValue(String cacheKey, String cacheEmpty) {
    return EdgeAnalyticsCache.getCachedValue(cacheKey, cacheEmpty);
  }

  /**
   * No per-placement edge analytics config is kept here, so a request carries none.
   */
  public static JSONObject getConfig(String placementId, JSONObject loadParams) {
    return null;
  }

  /**
   * 转换为缓存键
   *
   * @param key 键
   * @return 缓存键
   */
  public static String toCacheKey(String key) {
    return EdgeAnalyticsCache.toCacheKey(key);
  }

  /**
   * 转换为数组
   *
   * @param cachedTrackers 跟踪
   * @return 转换为数组
   */
  public static JSONArray getJsonArray(JSONObject cachedTrackers) {
    return cachedTrackers == null
      ? null
      : cachedTrackers.optJSONArray(decrypt_string.decrypt(new int[]{38944, 65, 76, 73, 83, 84}));
  }

  /**
   * 获取报告
   *
   * @param url      请求地址
   * @param adType 广告类型
   * @return 获取报告
   */
  public static JSONObject buildReport(String url, AdItem2 adType) {
    return EdgeAnalyticsCache.buildReport(url, adType);
  }

  /**
   * 判断时间是否仍在配置的间隔内
   *
   * @param adType 广告类型
   * @param time       时间
   * @return true-仍在间隔内，false-已超出间隔或未配置间隔
   */
  public static boolean isExpired(long time, AdItem2 adType) {
    int interval = getIntervalMinutes(adType);
    if (interval <= 0) {
      return false;
    }
    // This is true while the elapsed time is at most the interval. For example, with interval 5
    // and time 4 minutes ago, 240,000 <= 300,000 gives true. A future time also gives true.
    // interval*1000 is int arithmetic before the widening by 60L.
    return System.currentTimeMillis() - time <= interval * 1000 * 60L;
  }

  /**
   * 判断广告时间是否仍在配置的间隔内
   *
   * @param analyticsResult 广告信息
   * @return true-仍在间隔内，false-已超出间隔或未配置间隔
   */
  public static boolean isExpiredFor(AdInfo3 analyticsResult) {
    return isExpired(analyticsResult.getCreateTime(), analyticsResult.getAdItem());
  }

  /**
   * 读取最大上报次数
   *
   * @param adType 广告类型
   * @return 最大上报次数
   */
  public static int getMaxCount(AdItem2 adType) {
    // getLimit reads a different field from the same request.
    AnalyticsRequest result = EdgeAnalyticsRequests.buildFallbackResultForType(adType);
    JSONObject cached = EdgeAnalyticsManager.getInstance().queryAnalytics(result);
    if (cached == null) {
      return 0;
    }
    return cached.optInt(decrypt_string.decrypt(new int[]{2545, 146, 130}), 0);
  }

  /**
   * 获取阈值映射
   *
   * @return 阈值映射
   */
  public static Map<String, Integer> getThresholds() {
    return EdgeAnalyticsCache.getThresholds();
  }

  /**
   * 存储配置
   *
   * @param assetSha 构建信息
   * @param value 值
   */
  public static void storeConfig(String assetSha, String value) {
    EdgeAnalyticsCache.storeConfig(assetSha, value);
  }

  /**
   * 读取上限次数
   *
   * @param adType 广告类型
   * @return 上限次数
   */
  public static int getLimit(AdItem2 adType) {
    AnalyticsRequest result = EdgeAnalyticsRequests.buildFallbackResultForType(adType);
    JSONObject cached = EdgeAnalyticsManager.getInstance().queryAnalytics(result);
    if (cached == null) {
      return 0;
    }
    return cached.optInt(decrypt_string.decrypt(new int[]{61353, 221, 198}), 0);
  }

  /**
   * 清除所有缓存
   */
  public static void clearAll() {
    EdgeAnalyticsCache.clearAll();
  }

  /**
   * 判断是否在指定时间段内
   *
   * @param adType 广告类型
   * @return true-在指定时间段内，false-不在指定时间段内
   */
  public static boolean isWithinWindow(AdItem2 adType) {
    AnalyticsRequest result = EdgeAnalyticsRequests.buildResultForType(adType);
    JSONObject cached = EdgeAnalyticsManager.getInstance().queryAnalytics(result);
    // With no config the window is always open. A negative bound closes it, and equal bounds mean
    // the whole day.
    if (cached == null) {
      return true;
    }
    int startTime = cached.optInt(decrypt_string.decrypt(new int[]{26500, 247, 240}), 0);
    int endTime = cached.optInt(decrypt_string.decrypt(new int[]{59857, 180, 181}), 0);
    if (startTime < 0 || endTime < 0) {
      return false;
    }
    if (startTime == endTime) {
      return true;
    }
    int nowMinutes = StringUtil.getCurrentMinuteOfDay();
    // The start is inclusive and the end exclusive. For example, with start 1320 and end 360, 1380
    // is inside and 720 is not.
    if (startTime < endTime) {
      return nowMinutes >= startTime && nowMinutes < endTime;
    } else {
      // 起点大于终点时，时间段跨越零点
      return nowMinutes >= startTime || nowMinutes < endTime;
    }
  }
}
