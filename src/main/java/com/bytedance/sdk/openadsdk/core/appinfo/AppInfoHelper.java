/*
 * Gathers app and SDK details for the ad SDK: the app label, the distribution channel, selected
 * manifest meta-data as JSON, the target SDK level and fixed key strings. The app label and
 * meta-data JSON are kept in static fields after the first successful read and returned from
 * memory afterwards. The channel is looked up in three places in turn: a static field, then a
 * SettingsCache entry with a 30-day limit, then the package itself through ChannelReader. A
 * channel read from the package is stored only if isValidChannel accepts it.
 */
package com.bytedance.sdk.openadsdk.core.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.utils.ChannelReader;
import com.bytedance.sdk.component.utils.DeviceInfoUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.common.decrypt_string;

import java.util.Locale;

import org.json.JSONObject;

public class AppInfoHelper {

  /**
   * Stays null until a lookup succeeds, so a failed lookup is tried again on the next call.
   */
  private static volatile String appName;
  private static String cachedChannel;
  private static volatile String metaDataJson;

  public static String getSdkVersion() {
    return AdConfigHolder.getInstance().getSdkVersion();
  }

  public static String getAppName(Context context) {
    if (appName != null) {
      return appName;
    }
    try {
      Context application_context = context.getApplicationContext();
      final PackageManager packageManager = application_context.getPackageManager();
      // Any failure here, including the label not being a String, is swallowed and leaves appName
      // null.
      appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA));
    } catch (Exception e) {
      //ignore
    }
    return appName;

  }

  public static String getAppKey() {
    return AdIdUtils.getAppKey();
  }

  @HungeonFlag
  public static String getChannel() {
    // Both the cache key and the fallback are fixed values that do not change between calls.
    final String CACHE_KEY = decrypt_string.decrypt(new int[]{36878, 111, 126, 126, 81, 125, 102, 111, 63});
    final String DEFAULT_CHANNEL = decrypt_string.decrypt(new int[]{10366});
    
    try {
      // 首先检查内存缓存
      if (!TextUtils.isEmpty(cachedChannel)) {
        return cachedChannel;
      }
      
      // 检查SettingsCache缓存（30天TTL）
      cachedChannel = SettingsCache.getInstance().getCachedValue(CACHE_KEY, 30L * 24 * 60 * 60 * 1000);
      if (!TextUtils.isEmpty(cachedChannel)) {
        return cachedChannel;
      }
      
      // 缓存未命中，获取并验证渠道
      String channel = ChannelReader.read(AdSdkContext.getContext());
      if (isValidChannel(channel)) {
        // The channel is upper-cased with the default locale before it is cached and returned, so
        // later calls get the same upper-case form.
        cachedChannel = channel.toUpperCase(Locale.getDefault());
        // 存入SettingsCache
        SettingsCache.getInstance().cacheWithTimestamp(CACHE_KEY, cachedChannel);
        return cachedChannel;
      }
    } catch (Exception e) {
      // 获取渠道信息失败
    }
    // Reached when the channel fails isValidChannel or any step throws; the fallback is not
    // cached, so each such call reads the channel again.
    return DEFAULT_CHANNEL;
  }

  public static String getDeviceInfo() {
    return DeviceInfoUtils.getDeviceInfo(AdSdkContext.getContext());
  }

  public static String getMetaDataJson(Context context) {
    try {
      if (metaDataJson != null) {
        return metaDataJson;
      }
      final String DEFAULT_VALUE = decrypt_string.decrypt(new int[]{32300});
      String meta_result = DEFAULT_VALUE;
      // Meta-data is needed because only the Bundle it fills holds the entries filtered below.
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA);
      if (applicationInfo == null) {
        return meta_result;
      }
      final JSONObject metaData = new JSONObject();
      if (applicationInfo.metaData != null) {
        Bundle bundle = applicationInfo.metaData;
        if (bundle.keySet() != null) {
          final String META_KEY_FILTER = decrypt_string.decrypt(new int[]{31060, 55, 60, 53, 58, 58, 49, 56});
          for (String str : bundle.keySet()) {
            // Keys are lower-cased before the substring test, so the filter matches any letter
            // case; values become strings, and a null value gets the default string.
            if (str != null && str.toLowerCase().contains(META_KEY_FILTER)) {
              Object obj = bundle.get(str);
              metaData.putOpt(str, obj != null ? obj.toString() : DEFAULT_VALUE);
            }
          }
        }
      }
      // Set only on success, so a Throwable leaves metaDataJson null and the method returns null
      // after logging.
      metaDataJson = metaData.toString();
    } catch (Throwable th) {
      Object[] objArr = new Object[1];
      objArr[0] = th;
      LogUtils.log(decrypt_string.decrypt(new int[]{23383, 48, 50, 35, 22, 39, 39, 59, 62, 52, 54, 35, 62, 56, 57, 25, 54, 58, 50, 109}), objArr);
    }
    return metaDataJson;
  }

  public static String getSdkAppId() {
    return DeviceIds.getAppId();
  }

  public static int getTargetSdkVersion(Context context) {
    int target = 0;
    try {
      // Returns 0 when the package name cannot be found.
      target = context.getPackageManager().
          getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return target;
  }

  /**
   * Accepts a channel only if it splits into at least 20 parts and at least one part differs from
   * a fixed marker string; empty or null input is rejected.
   */
  private static boolean isValidChannel(String channel) {
    if (TextUtils.isEmpty(channel)) {
      return false;
    }
    
    String[] parts = channel.split(decrypt_string.decrypt(new int[]{47554, 248}));
    if (parts == null || parts.length < 20) {
      return false;
    }
    
    for (String part : parts) {
      if (!decrypt_string.decrypt(new int[]{61758, 14, 14}).equals(part)) {
        return true;
      }
    }
    return false;
  }

  public static String getSchemeKey() {
    return decrypt_string.decrypt(new int[]{27521, 176, 178, 182, 176});
  }

  public static String getTypeKey() {
    return decrypt_string.decrypt(new int[]{34861, 66, 93, 72, 67, 114, 67, 72, 90, 94});
  }

  public static String getFlagKey() {
    return decrypt_string.decrypt(new int[]{32493, 219, 195, 217, 195, 219, 195, 219});
  }
}
