/*
 * Assembles two JSON payloads from device, SDK, cache and configuration sources, encrypts the
 * serialized text with CipherUtil and returns the ciphertext. buildReportPayload takes an optional
 * map whose entries can add two numeric fields, while buildRequestPayload takes a string that is
 * passed on to the ad-type support checks. Both use buildAdTypeSupport and log the plain and
 * encrypted text at debug level. An exception while building is logged and replaced by a fixed
 * fallback string.
 */
package com.qq.ads.comm.plugin.util;

import android.util.Pair;

import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.gdtnativead.NativeAdUtil;
import com.qq.e.comm.plugin.adcache.store.AdCacheFactory;
import com.qq.e.comm.plugin.adcache.store.AdCacheStore;
import com.qq.e.comm.plugin.extra.ExtraInfo;
import com.qq.e.comm.plugin.splash.SplashConfig;
import com.qq.e.comm.plugin.banner.BannerUtil;
import com.qq.e.comm.plugin.cache3.CacheHelper;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.util.view.ViewSettings;

/**
 * 请求参数构建工具类
 */
public class EventQueue {

  private static final String TAG = "s";

  public static String buildReportPayload(Map<String, Object> map) {
    // The event is reported before the try block, so it is sent even when building the payload
    // later fails.
    EventReporter.report(1408000, null);
    try {
      int settingValue = -1;
      // A null map leaves both lookupResult and settingValue at -1, so neither optional field is
      // added; a value that is not a String also yields -1.
      Object lookupKey = (map == null) ? null
          : map.get(decrypt_string.decrypt(new int[]{2504, 187, 188, 169, 129, 166}));
      int lookupResult =
          (lookupKey instanceof String) ? ViewSettings.getInstance().lookup((String) lookupKey)
              : -1;

      if (map != null) {
        Object obj = map.get(decrypt_string.decrypt(new int[]{30605, 224, 232, 222, 255, 238}));
        // Only an Integer is accepted, and it is passed to ViewSettings.update even when it is
        // zero or negative; only a positive value reaches the payload.
        if (obj instanceof Integer) {
          settingValue = ((Integer) obj).intValue();
          ViewSettings.getInstance().update(settingValue);
        }
      }

      JSONObject payload = new JSONObject();
      ConfigReader config = ServiceLocator.getInstance().getConfig();
      // 配置值为 1 时附带更多字段
      boolean includeExtraFields =
          (config.getInt(decrypt_string.decrypt(new int[]{55782, 149, 129, 132, 133, 143, 130, 149}),
              1) == 1);
      Pair idPair = DeviceIdProvider.getIdPair();
      if (idPair != null) {
        payload.put(decrypt_string.decrypt(new int[]{24962, 246, 227, 235, 230}), idPair.first);
        // The first id is written whenever a pair exists, but the second is written only when
        // extra fields are enabled. That includes the case where the config key is absent, because
        // the default is 1.
        if (includeExtraFields) {
          payload.put(decrypt_string.decrypt(new int[]{27979, 36, 42, 34, 47}), idPair.second);
        }
      }
      if (includeExtraFields) {
        payload.put(decrypt_string.decrypt(new int[]{38774, 23, 24, 31, 18}),
            AdCacheFactory.getInstance().getValue(ServiceLocator.getInstance().getContext()));
        payload.put(decrypt_string.decrypt(new int[]{33075, 90, 94, 86, 90}),
            AdCacheStore.getInstance().getValue(ServiceLocator.getInstance().getContext()));
      }
      payload.put(decrypt_string.decrypt(new int[]{55352, 75, 92, 83, 78, 93, 74}),
          SdkVersion.getVersionName());
      // Example: a map value of 3 adds the field with 3, while 0 or the -1 default leaves it out.
      if (settingValue > 0) {
        payload.put(decrypt_string.decrypt(new int[]{31344, 29, 19, 47, 22}), settingValue);
      }
      if (lookupResult > 0) {
        payload.put(decrypt_string.decrypt(new int[]{59910, 107, 101, 89, 117}), lookupResult);
      }
      payload
          .put(decrypt_string.decrypt(new int[]{13820, 159, 163, 147, 142, 149}), ScreenInfo.getInfo());
      payload.put(
          decrypt_string.decrypt(new int[]{28490, 57, 63, 58, 58, 37, 56, 62, 21, 44, 47, 43, 62,
              63, 56, 47, 57}), SdkInfo.getInfo());
      // The ad-type map is built with a null input here, so the native, banner and config-flag
      // checks are given null.
      payload.put(decrypt_string
              .decrypt(new int[]{58162, 70, 66, 94, 0, 109, 91, 92, 84, 93}),
          buildAdTypeSupport(null));
      payload.put(decrypt_string.decrypt(new int[]{45027, 144, 150, 147, 147, 140, 145, 151,
              188, 139, 209, 213, 214}),
          ExtraInfo.getInstance().build(ServiceLocator.getInstance()));
      String plain = payload.toString();
      String encrypted = CipherUtil.encryptString(plain);
      Logger2.debug(TAG, decrypt_string
              .decrypt(new int[]{56609, 70, 68, 85, 99, 84, 88, 68, 83, 104, 69, 13, 1, 78, 83, 72,
                  70, 72, 79, 114, 85, 83, 72, 79, 70, 27, 1, 4, 82, 13, 1, 67, 84, 88, 68, 83,
                  104, 69, 27, 1, 4, 82}),
          new Object[]{plain, encrypted});
      return encrypted;
    } catch (Exception exception) {
      Logger2.error(TAG, exception.getMessage());
      // Any exception, such as a JSONException from a put or a failure in encryption, returns this
      // fixed fallback instead of propagating.
      return decrypt_string.decrypt(new int[]{46408});
    }
  }

  /**
   * Builds and encrypts a payload in the same way as buildReportPayload, but from cache flags, the
   * session token, SDK info and recorded errors, and it forwards input to buildAdTypeSupport.
   */
  public static String buildRequestPayload(String input) {
    try {
      JSONObject payload = new JSONObject();
      payload.put(decrypt_string.decrypt(new int[]{38484, 35, 44, 11, 61, 58, 39, 32, 53, 56, 56,
          49, 48}), CacheHelper.applyFlag(true));
      payload
          .put(decrypt_string.decrypt(new int[]{64752, 159, 128, 149, 158, 131, 148, 155, 175, 134,
              149, 130}), CacheHelper.getSessionToken());
      payload.put(decrypt_string.decrypt(new int[]{51198, 141, 139, 142, 142, 145, 140, 138,
              161, 152, 155, 159, 138, 139, 140, 155, 141}),
          SdkInfo.getInfo());
      payload
          .put(decrypt_string.decrypt(new int[]{51217, 96, 96, 78, 103, 116, 99}),
              ErrorLogger.getRecords());
      payload.put(decrypt_string
              .decrypt(new int[]{14737, 229, 225, 253, 163, 206, 248, 255, 247, 254}),
          buildAdTypeSupport(input));
      String plain = payload.toString();
      String encrypted = CipherUtil.encryptString(plain);
      Logger2.debug(TAG,
          decrypt_string.decrypt(
              new int[]{9536, 39, 37, 52, 19, 4, 11, 9, 46, 38, 47, 108, 96, 51, 36, 43, 31, 41, 46,
                  38, 47, 122, 96, 47, 50, 41, 39, 41, 46, 19, 52, 50, 41, 46, 39, 122, 96, 101, 51,
                  108, 96, 50, 52, 34, 4, 33, 52, 33, 122, 96, 101, 51}), new Object[]{
              plain, encrypted});
      return encrypted;
    } catch (Exception exception) {
      Logger2.error(TAG, exception.getMessage());
      // The fallback is returned so that exceptions from building or encrypting do not reach
      // callers.
      return decrypt_string.decrypt(new int[]{52273});
    }
  }

  /**
   * Maps each decimal ad type code to 2. Feed, full-screen interstitial and reward video entries
   * are always added, splash depends only on SplashConfig, and the native, banner and config-flag
   * entries depend on checks against input. Any JSONException is left to the caller's catch.
   */
  private static JSONObject buildAdTypeSupport(String input) throws JSONException {
    JSONObject support = new JSONObject();
    if (SplashConfig.isSplashEnabled()) {
      support.put(String.valueOf(AdItem2.SPLASH.type), 2);
    }
    support.put(String.valueOf(AdItem2.FEED.type), 2);
    if (NativeAdUtil.isSupported(input)) {
      support.put(String.valueOf(AdItem2.NATIVE.type), 2);
    }
    if (BannerUtil.isSupported(input)) {
      support.put(String.valueOf(AdItem2.UNIFIED_BANNER.type), 2);
    }
    if (ConfigFlagUtil.hasStoredValue(input)) {
      support.put(String.valueOf(AdItem2.CONFIG_FLAG.type), 2);
    }
    support.put(String.valueOf(AdItem2.UNIFIED_INTERSTITIAL_FULLSCREEN.type), 2);
    support.put(String.valueOf(AdItem2.REWARDVIDEOAD.type), 2);
    return support;
  }
}
