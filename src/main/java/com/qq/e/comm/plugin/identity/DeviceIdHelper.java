/*
 * Reads the device's Android ID from secure settings and hands it out only when privacy consent, a
 * config switch and the user read permission all allow it. getCachedAndroidId() checks these gates
 * on every call. It then reads the value from a lazily initialized holder, so the settings lookup
 * runs at most once per process.
 */
package com.qq.e.comm.plugin.identity;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.common.decrypt_string;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.CheckUtil;
import com.qq.ads.comm.plugin.util.Logger2;

public class DeviceIdHelper {

  private static final String TAG = "d";

  // Reads the ID once, on first access.
  public static final class AndroidIdHolder {

    /**
     * Class initialization runs once and is thread-safe by JVM rules, so a failed read keeps the
     * fallback value for the rest of the process.
     */
    public static final String androidId = getAndroidId();
  }

  /**
   * Reads directly, without the consent and permission checks done by getCachedAndroidId().
   */
  public static String getAndroidId() {
    return readAndroidId();
  }

  public static String getCachedAndroidId() {
    if (!GlobalSetting.isAgreePrivacyStrategy()) {
      return null;
    }
    if (!canReadAndroidId()) {
      return null;
    }
    return AndroidIdHolder.androidId;
  }

  private static boolean canReadAndroidId() {
    // The switch defaults to 1, so reading is allowed unless config turns it off.
    boolean readEnabledInConfig = ServiceLocator.getInstance().getConfig().getInt(decrypt_string.decrypt(new int[]{7587, 194, 199, 202, 199, 204, 205}), 1) == 1;
    boolean readEnabledByUser = GlobalSetting.isAgreeReadAndroidId() && !CheckUtil.isRestricted(decrypt_string.decrypt(new int[]{52945, 176, 191, 181, 163, 190, 184, 181, 142, 184, 181}));
    return readEnabledInConfig && readEnabledByUser;
  }

  private static String readAndroidId() {
    Context app = ServiceLocator.getInstance().getContext();
    String id;
    try {
      ContentResolver contentResolver = app.getContentResolver();
      String androidId = decrypt_string.decrypt(new int[]{55998, 223, 208, 218, 204, 209, 215, 218, 225, 215, 218});
      id = Settings.Secure.getString(contentResolver,
          androidId);
    } catch (Throwable t) {
      Logger2.error(TAG + decrypt_string.decrypt(new int[]{2524, 142, 185, 189, 184, 252, 157, 178, 184, 174, 179, 181, 184, 149, 184, 230, 252}) + t.getMessage(), t);
      id = decrypt_string.decrypt(new int[]{55872});
    }
    Logger2.logWithTag(TAG, decrypt_string.decrypt(new int[]{52593, 16, 31, 21, 3, 30, 24, 21, 81, 24, 21, 81, 76, 81}) + id);
    return id;
  }
}
