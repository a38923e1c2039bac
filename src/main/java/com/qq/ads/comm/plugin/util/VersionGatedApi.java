/*
 * Puts access to the settings stores behind an SDK version check. Every method except
 * isValidLength first calls isVersionSupported. At version code 580 or higher these methods return
 * null or false, or do nothing, without touching SettingsParser, SettingsQuery or
 * SettingsInitializer. Below that version the calls pass straight through.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import com.qq.e.comm.plugin.adloader.SettingsInitializer;
import com.qq.e.comm.plugin.setting.store.SettingsParser;
import com.qq.e.comm.plugin.adloader.SettingsQuery;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.adconfig.AdItem;

public class VersionGatedApi {
  public static Integer getSettingInt(String key) {
    if (!isVersionSupported()) {
      return null;
    }
    return SettingsParser.parseInt(key);
  }

  public static HashMap<String, String> getAllSettings() {
    if (!isVersionSupported()) {
      return null;
    }
    return SettingsQuery.getInstance(ServiceLocator.getInstance().getContext()).getConfigMap();
  }

  public static void initStore(Context context) {
    if (!isVersionSupported()) {
      return;
    }
    SettingsInitializer.preloadAdapters(context);
  }

  public static boolean isStatusOk(AdItem adItem) {
    if (!isVersionSupported()) {
      return false;
    }
    // Only a type of exactly 100 counts as ok. A null adItem throws here when the version check
    // passes.
    return adItem.getType() == 100;
  }

  public static Map<String, String> getSettingsMap(String key) {
    if (!isVersionSupported()) {
      return null;
    }
    return SettingsParser.parseMap(key);
  }

  /**
   * Example: version code 579 returns true, and 580 returns false, which disables every gated
   * method.
   */
  public static boolean isVersionSupported() {
    return SdkVersion.getVersionCode() < 580;
  }

  public static boolean hasSetting(String key) {
    if (!isVersionSupported()) {
      return false;
    }
    return SettingsQuery.getInstance(ServiceLocator.getInstance().getContext()).hasItem(key);
  }

  public static boolean isValidLength(String key) {
    // This check is not version-gated. A null or empty key fails; a 12-character key passes and a
    // 13-character key fails.
    return !TextUtils.isEmpty(key) && key.length() <= 12;
  }

  public static boolean isSpecialPrefixed(String key) {
    if (!isVersionSupported()) {
      return false;
    }
    // A null key throws here once the version check passes.
    return key.startsWith(decrypt_string.decrypt(new int[]{57509, 198, 202, 200, 139, 212, 212, 139, 192, 139, 198, 202, 200, 200, 139, 213, 201, 208, 194, 204, 203}));
  }
}
