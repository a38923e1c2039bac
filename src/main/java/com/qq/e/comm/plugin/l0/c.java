/*
 * Resolves interaction thresholds, flags and timing windows for ads from layered configuration,
 * and hit-tests on-screen components. Most resolvers follow one lookup order: a key chosen from
 * the ad's type (read through LocalConfigStore, scoped by the ad's posId), then a general key,
 * then a value in the ActionEvent's params, then a fixed default. When no ad is passed, only the
 * global settings from ServiceLocator are read. Each private AdItem2 lookup tests the type
 * predicates in a fixed order and returns null for any other type, so its resolver goes straight
 * to the general key. Two static fields are shared across calls: b caches a flag after its first
 * read, and a_5 holds the time of the last d() call for a(long) to compare against.
 */
package com.qq.e.comm.plugin.l0;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.sensor.SensorTracker;
import com.qq.ads.comm.plugin.util.IdUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ViewUtil;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.layout.Component;

import java.util.Set;

public class c {

  /**
   * Holds -1 until a() first reads the setting, then keeps the read value for all later calls.
   */
  private static int b = -1;
  /**
   * Wall-clock millis of the last d() call; it stays 0 until d() runs, so a(long) treats the
   * window as long expired.
   */
  private static long a_5;

  public static void a(AdInfo3 adInfo3, SensorTracker sensorTracker, String str) {
  }

  public static void b(AdInfo3 adInfo3, SensorTracker sensorTracker, String str) {
  }

  public static void a(SensorTracker sensorTracker, String str) {
  }

  /**
   * Reads an int with default 500, scoped to the ad's posId when an ad is given.
   */
  public static int a(AdInfo3 adInfo) {
    String key = decrypt_string.decrypt(new int[]{16760, 11, 12, 27, 14, 17, 21});
    if (adInfo == null) {
      return ServiceLocator.getInstance().getSettings().getInt(key, 500);
    }
    return ServiceLocator.getInstance().getSettings().getInt(key, adInfo.getPosId(), 500);
  }

  /**
   * A positive value from f(AdInfo3) wins. Because f falls back to 1 when nothing is stored, the
   * params value is only read when config explicitly holds 0 or less; for example, a stored 0 with
   * no param gives 1.
   */
  public static int a(AdInfo3 adInfo, ActionEvent actionEvent) {
    int fallbackCount = f(adInfo);
    if (fallbackCount > 0) {
      return fallbackCount;
    }
    // If the params object lacks the key, 1 is used.
    int optInt = actionEvent.params
            .optInt(decrypt_string.decrypt(new int[]{59298, 192, 193}), 1);
    Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{33927, 224, 227, 243, 216, 243, 230, 224, 216, 244, 226, 233, 244, 232,
        245}), decrypt_string.decrypt(new int[]{11892, 97771, 88939, 97634, 84531, 90228, 84531, 114611, 83523,
        83285, 84740, 90379, 88924, 73316, 48, 39, 56, 97718, 84740, 97864, 85090, 98088, 94433, 97864, 78, 84, 81,
        7, 73317}), Integer.valueOf(optInt));
    return optInt;
  }

  /**
   * Resolves a list of ints from a delimited string, using the string "-1" as the marker for "not
   * found yet". Every lookup passes the current value as its default, so the next source is tried
   * only while the marker is still there.
   */
  public static int[] g(AdInfo3 adInfo, ActionEvent actionEvent) {
    String str = String.valueOf(-1);
    String key = decrypt_string.decrypt(new int[]{9702, 149, 130, 135, 158, 128, 131});
    if (adInfo == null) {
      str = ServiceLocator.getInstance().getSettings().getString(key, str);
    } else {
      String typeKey = b(adInfo.getAdItem());
      // On this first check str is still the marker, so the per-type key is tried whenever the ad
      // type has one.
      if ("-1".equals(str) && typeKey != null) {
        str = LocalConfigStore.readString(typeKey, adInfo.getPosId(), str, adInfo.getSettings());
      }
      // Reached when the type has no key or its key is unset; the general key is then read with
      // the same posId and settings.
      if ("-1".equals(str)) {
        str = LocalConfigStore.readString(key, adInfo.getPosId(), str, adInfo.getSettings());
      }
    }
    if ("-1".equals(str)) {
      // The params value is the last source and is also read when a null ad found nothing in
      // global settings.
      str = actionEvent.params.optString(decrypt_string.decrypt(new int[]{5328, 178, 180}), str);
    }
    // An unset or empty string yields the single-element array {0} rather than an empty array.
    if ("-1".equals(str) || TextUtils.isEmpty(str)) {
      return new int[]{0};
    }
    // String.split takes a regular expression and drops trailing empty pieces, so a string made
    // only of separators gives an empty array.
    String[] split = str.split(decrypt_string.decrypt(new int[]{58718, 114}));
    if (split == null || split.length == 0) {
      return new int[]{0};
    }
    int[] iArr = new int[split.length];
    for (int i = 0; i < split.length; i++) {
      try {
        // A single unparsable piece, including one padded with spaces, discards the whole list and
        // returns {0}; no partially parsed array is ever returned.
        iArr[i] = Integer.parseInt(split[i]);
      } catch (Exception e) {
        return new int[]{0};
      }
    }
    return iArr;
  }

  /**
   * Chooses the per-type key for g(AdInfo3, ActionEvent). Predicates are tested in the listed
   * order, so an item that matches several gets the first matching key.
   */
  private static String b(AdItem2 adItem2) {
    if (adItem2.isSplash()) {
      return decrypt_string.decrypt(new int[]{61572, 247, 224, 229, 252, 226, 225, 219, 183});
    } else if (adItem2.isBanner()) {
      return decrypt_string.decrypt(new int[]{42694, 181, 162, 167, 190, 160, 163, 153, 254});
    } else if (adItem2.isRewardVideo()) {
      return decrypt_string.decrypt(new int[]{33578, 89, 78, 75, 82, 76, 79, 117, 19});
    } else if (adItem2.isInterstitial()) {
      return decrypt_string.decrypt(new int[]{58595, 144, 135, 130, 155, 133, 134, 188, 214});
    } else if (adItem2.isNativeExpress()) {
      return decrypt_string.decrypt(new int[]{25043, 160, 183, 178, 171, 181, 182, 140, 228});
    } else if (adItem2.isFullScreenVideo()) {
      return decrypt_string.decrypt(new int[]{9573, 22, 1, 4, 29, 3, 0, 58, 81});
    } else if (adItem2.isNativeUnified()) {
      return decrypt_string.decrypt(new int[]{2542, 157, 138, 143, 150, 136, 139, 177, 216});
    } else {
      return null;
    }
  }

  /**
   * Reads the setting with default 1 on the first call and reports whether it equals 1. A stored 0
   * makes every later call false without re-reading, while a stored -1 is never cached and is read
   * again on each call.
   */
  public static boolean a() {
    if (b == -1) {
      b = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{46535, 180, 165, 160, 178, 181}), 1);
    }
    return b == 1;
  }

  /**
   * Resolves a yes/no flag. Unlike the int resolvers here, a stored 0 counts as set and means
   * false. The lookup stops at the first value of 0 or more: type key, then general key, then
   * params (default 1, meaning true).
   */
  public static boolean f(AdInfo3 adInfo, ActionEvent actionEvent) {
    String str = decrypt_string.decrypt(new int[]{18513, 54, 53, 37, 14, 37, 48, 54, 14, 34, 52, 63, 34, 62, 35});
    String key = decrypt_string.decrypt(new int[]{60704, 83, 86, 65, 85, 71, 71});
    int value;
    if (adInfo == null) {
      value = ServiceLocator.getInstance().getSettings().getInt(key, -1);
    } else {
      String sceneKey = a(adInfo.getAdItem());
      if (sceneKey != null) {
        // A type value of 0 returns false at once and the general key is never consulted; only -1,
        // the default for an unset key, falls through.
        int sceneValue = LocalConfigStore.getInt(sceneKey, adInfo.getPosId(), -1, adInfo.getSettings());
        if (sceneValue >= 0) {
          Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{18569, 77006, 67209, 77006, 115496, 78622, 77478, 72879,
              71343, 206, 67574, 81313, 96409, 71659, 75912, 71561, 72186, 179, 169, 172, 250, 165, 169, 71861,
              179, 169, 172, 250, 96408}), sceneKey, Integer.valueOf(sceneValue));
          return sceneValue == 1;
        }
      }
      value = LocalConfigStore.getInt(key, adInfo.getPosId(), -1, adInfo.getSettings());
    }
    if (value >= 0) {
      Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{31025, 73078, 79665, 73078, 127632, 66214, 73502, 77079,
          75543, 118, 79438, 68633, 84257, 71946, 75313, 75842, 11, 17, 20, 66, 29, 17, 76045, 11, 17, 20, 66,
          84256}), key, Integer.valueOf(value));
      return value == 1;
    }
    int optInt = actionEvent.params
            .optInt(decrypt_string.decrypt(new int[]{10357, 23, 18}), 1);
    Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{12701, 87514, 98205, 87514, 87986, 91579, 94139, 218, 113212,
        84490, 98018, 83125, 65933, 217, 206, 209, 90719, 87277, 90529, 86923, 90305, 93960, 90529, 167, 189,
        184, 238, 65932}), Integer.valueOf(optInt));
    return optInt == 1;
  }

  /**
   * Chooses the per-type key for f(AdInfo3, ActionEvent); a null result makes that method use only
   * the general key.
   */
  private static String a(AdItem2 adItem2) {
    if (adItem2.isSplash()) {
      return decrypt_string.decrypt(new int[]{29739, 88, 93, 74, 94, 76, 76, 116, 24});
    } else if (adItem2.isBanner()) {
      return decrypt_string.decrypt(new int[]{6531, 240, 245, 226, 246, 228, 228, 220, 187});
    } else if (adItem2.isRewardVideo()) {
      return decrypt_string.decrypt(new int[]{62280, 59, 62, 41, 61, 47, 47, 23, 113});
    } else if (adItem2.isInterstitial()) {
      return decrypt_string.decrypt(new int[]{24558, 157, 152, 143, 155, 137, 137, 177, 219});
    } else if (adItem2.isNativeExpress()) {
      return decrypt_string.decrypt(new int[]{7068, 239, 234, 253, 233, 251, 251, 195, 171});
    } else if (adItem2.isFullScreenVideo()) {
      return decrypt_string.decrypt(new int[]{18672, 131, 134, 145, 133, 151, 151, 175, 196});
    } else if (adItem2.isNativeUnified()) {
      return decrypt_string.decrypt(new int[]{61618, 193, 196, 211, 199, 213, 213, 237, 132});
    } else {
      return null;
    }
  }

  /**
   * Settings hold seconds with a default of 3, giving 3000 ms. The int is widened to long before
   * multiplying by 1000, so large configured values do not overflow.
   */
  public static long a(String str) {
    return ((long) ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{14927, 33, 58, 60, 34, 38}), str, 3)) *
            1000;
  }

  /**
   * Returns true, and logs, while fewer than j millis have passed since d(). For example, with d()
   * at time T and j = 3000, a call at T+500 returns true and a call at T+3000 returns false.
   */
  public static boolean a(long j) {
    if (System.currentTimeMillis() - a_5 >= j) {
      return false;
    }
    Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{64869, 2, 1, 17, 58, 17, 4, 2, 58, 22, 0, 11, 22, 10, 23}),
            decrypt_string.decrypt(new int[]{52853, 109106, 98421, 109106, 90, 109592, 98421, 109592, 82354,
                98555, 87780, 110644}));
    return true;
  }

  /**
   * Returns the first component in the set's iteration order that passes the visibility test, or
   * null for an empty set or when none passes.
   */
  public static Component a(Set<Component> set, int i, int i2) {
    for (Component component : set) {
      if (a(component, i, i2)) {
        return component;
      }
    }
    return null;
  }

  /**
   * Starts the window that a(long) measures; each call restarts it.
   */
  public static void d() {
    a_5 = System.currentTimeMillis();
  }

  /**
   * A missing or unparsable setting gives 0.0f, since that is the default passed to IdUtil.parseFloat.
   */
  public static float c() {
    return IdUtil.parseFloat(
            ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{16150, 101, 98, 98, 127, 123, 115, 114, 73, 98}),
                    decrypt_string.decrypt(new int[]{45574, 54, 40, 52})), 0.0f);
  }

  /**
   * Mirrors c() with a different key and a different default string, and likewise yields 0.0f when
   * parsing fails.
   */
  public static float b() {
    return IdUtil.parseFloat(
            ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{29077, 230, 225, 225, 252, 248, 240, 241, 202, 230}),
                    decrypt_string.decrypt(new int[]{22942, 174, 176, 171})), 0.0f);
  }

  /**
   * Treats 0 and above as set; -1, the default used by the int lookups here, and anything lower
   * are unset.
   */
  public static boolean a(int i) {
    return i > -1;
  }

  public static int c(AdInfo3 adInfo) {
    // A null ad gives -1 without reading any configuration.
    if (adInfo == null) {
      return -1;
    }
    AdItem2 adType = adInfo.getAdItem();
    String key = decrypt_string.decrypt(new int[]{60443, 104, 112, 104, 111, 120, 109});
    // The per-type key is built by joining the general key, a short separator and the type's
    // getKeySuffix() value.
    int value = LocalConfigStore.getInt(
            key + decrypt_string.decrypt(new int[]{28748, 19}) + adType.getKeySuffix(), adInfo.getPosId(),
            -1, adInfo
                    .getSettings());
    // A per-type value of 0 or more wins; otherwise the general key is read with no extra context,
    // passing a null second argument instead of the ad's own getSettings().
    return value >= 0 ? value : LocalConfigStore.getInt(key, adInfo.getPosId(), -1, (AdSettings2) null);
  }

  private static String c(AdItem2 adItem2) {
    if (adItem2.isSplash()) {
      return decrypt_string.decrypt(new int[]{36887, 100, 114, 101, 120, 118, 100, 72, 36});
    } else if (adItem2.isBanner()) {
      return decrypt_string.decrypt(new int[]{60614, 181, 163, 180, 169, 167, 181, 153, 254});
    } else if (adItem2.isRewardVideo()) {
      return decrypt_string.decrypt(new int[]{40113, 194, 212, 195, 222, 208, 194, 238, 136});
    } else if (adItem2.isInterstitial()) {
      return decrypt_string.decrypt(new int[]{64006, 117, 99, 116, 105, 103, 117, 89, 51});
    } else if (adItem2.isNativeExpress()) {
      return decrypt_string.decrypt(new int[]{33327, 92, 74, 93, 64, 78, 92, 112, 24});
    } else if (adItem2.isFullScreenVideo()) {
      return decrypt_string.decrypt(new int[]{52541, 78, 88, 79, 82, 92, 78, 98, 9});
    } else if (adItem2.isNativeUnified()) {
      return decrypt_string.decrypt(new int[]{16033, 210, 196, 211, 206, 192, 210, 254, 151});
    } else {
      return null;
    }
  }

  /**
   * Reads only the params, with -1 when the key is absent, and logs the value.
   */
  public static int a(ActionEvent actionEvent) {
    int optInt = actionEvent.params
            .optInt(decrypt_string.decrypt(new int[]{65252, 144, 144, 151}), -1);
    Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{15836, 187, 184, 168, 131, 168, 189, 187, 131, 175, 185, 178,
        175, 179, 174}), decrypt_string.decrypt(new int[]{28848, 70365, 81584, 70365, 68508, 81468, 72593,
    129378, 77334, 124600, 73868, 81871, 66968, 82080, 244, 227, 252, 74610, 71104, 73868, 138, 144, 149,
    195, 82081}), Integer.valueOf(optInt));
    return optInt;
  }

  /**
   * Always returns a positive value: a positive result from g(AdInfo3), otherwise the fixed 140.
   * Since g itself defaults to 140, the fixed value is only reached when config stores 0 or less.
   */
  public static int e(AdInfo3 adInfo3) {
    int minCount = g(adInfo3);
    if (minCount > 0) {
      return minCount;
    }
    Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{46684, 59, 56, 40, 3, 40, 61, 59, 3, 47, 57, 50, 47, 51, 46}),
            decrypt_string.decrypt(new int[]{63688, 96546, 104186, 106267, 105615, 112328, 105615, 100541,
                105863, 108142, 112567, 101856, 116952, 108948, 108125, 108788, 242, 232, 237, 187, 116953}),
            Integer.valueOf(140));
    return 140;
  }

  /**
   * Int resolver where only values above 0 count. The type key is tried, then the general key,
   * then params with default 2. For example, a type value of 0 and a general value of 5 gives 5.
   */
  public static int b(AdInfo3 adInfo, ActionEvent actionEvent) {
    String str = decrypt_string.decrypt(new int[]{63822, 41, 42, 58, 17, 58, 47, 41, 17, 61, 43, 32, 61, 33, 60});
    String key = decrypt_string.decrypt(new int[]{54740, 167, 167, 160, 185, 167});
    int value;
    if (adInfo == null) {
      value = ServiceLocator.getInstance().getSettings().getInt(key, -1);
    } else {
      String typeKey = f(adInfo.getAdItem());
      if (typeKey != null) {
        // An unset type key reads -1 and falls through to the general key.
        int typeValue = LocalConfigStore.getInt(typeKey, adInfo.getPosId(), -1, adInfo.getSettings());
        if (typeValue > 0) {
          Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{11377, 84022, 90737, 84022, 114102, 83014, 83792,
              84225, 90894, 88409, 72801, 94995, 85104, 95089, 97538, 75, 81, 84, 2, 93, 81, 97357, 75, 81, 84,
              2, 72800}), typeKey, Integer.valueOf(typeValue));
          return typeValue;
        }
      }
      value = LocalConfigStore.getInt(key, adInfo.getPosId(), -1, adInfo.getSettings());
    }
    if (value > 0) {
      Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{62641, 102646, 113329, 102646, 91510, 105606, 106384,
          102849, 113614, 98713, 115873, 103562, 109489, 107970, 139, 145, 148, 194, 157, 145, 107661, 139,
          145, 148, 194, 115872}), key, Integer.valueOf(value));
      return value;
    }
    int optInt = actionEvent.params
            .optInt(decrypt_string.decrypt(new int[]{51102, 252, 253}), 2);
    Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{50011, 108316, 101723, 108316, 86684, 109420, 108666, 108075,
        101412, 112243, 127819, 31, 8, 23, 102553, 108075, 103271, 106829, 102919, 105934, 103271, 97, 123, 126,
        40, 127818}), Integer.valueOf(optInt));
    return optInt;
  }

  /**
   * Always returns at least 1: a positive result from f(AdInfo3), or else 1.
   */
  public static int d(AdInfo3 adInfo3) {
    int fallbackCount = f(adInfo3);
    if (fallbackCount > 0) {
      return fallbackCount;
    }
    Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{52401, 214, 213, 197, 238, 197, 208, 214, 238, 194, 212, 223, 194, 222, 195}),
            decrypt_string.decrypt(new int[]{38494, 71604, 129132, 127373, 127513, 120926, 127513, 67481, 130665, 130431, 127790, 121121, 123766, 108110, 116482, 116939, 116322, 100, 126, 123, 45, 108111}),
            Integer.valueOf(1));
    return 1;
  }

  /**
   * A component counts only if it has a view and ViewUtil.isVisible reports it visible for i; a positive i2 adds
   * a second check whose first flag must be false.
   */
  private static boolean a(Component component, int i, int i2) {
    if (component == null) {
      return false;
    }
    View view = component.getView();
    if (view == null) {
      return false;
    }
    if (!ViewUtil.isVisible(view.getContext(), view, i, true)) {
      return false;
    }
    // With i2 of 0 or less, visibility alone decides and no percent check or log happens.
    if (i2 <= 0) {
      return true;
    }
    // The pair's second value is only used in the log message; the result rests on the first flag
    // alone.
    Pair pair = ViewUtil.checkVisiblePercent(view, i2);
    String str = decrypt_string.decrypt(new int[]{53106, 83929, 83700, 113060, 107686, 98553, 77928}) +
            pair.second;
    Logger2.logDebug(decrypt_string.decrypt(new int[]{56205, 234, 233, 249, 210, 249, 236, 234, 210, 254, 232, 227,
        254, 226, 255}), str);
    return !((Boolean) pair.first).booleanValue();
  }

  /**
   * Returns 140 when nothing applies. A null ad reads global settings, a positive per-type value
   * wins, and otherwise the general key is read with default 140, scoped to the posId.
   */
  private static int g(AdInfo3 adInfo) {
    String str = decrypt_string.decrypt(new int[]{43859, 32, 32, 32, 12, 50, 63, 63});
    if (adInfo == null) {
      return ServiceLocator.getInstance().getSettings().getInt(str, 140);
    }
    // This is the AdItem2 overload of g, which picks the per-type key name.
    String typeKeyG = g(adInfo.getAdItem());
    if (typeKeyG != null) {
      int value = LocalConfigStore.getInt(typeKeyG, adInfo.getPosId(), -1, adInfo.getSettings());
      if (value > 0) {
        Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{47347, 148, 151, 135, 172, 135, 146, 148, 172, 128, 150, 157, 128, 156, 129}),
                decrypt_string.decrypt(new int[]{12921, 87614, 97401, 87614, 82444, 87862, 93407, 97542, 83793,
                    66153, 93467, 86648, 93561, 90890, 67, 89, 92, 10, 85, 89, 90693, 67, 89, 92, 10, 66152}),
                typeKeyG, Integer.valueOf(value));
        return value;
      }
    }
    return LocalConfigStore.getInt(str, adInfo.getPosId(), 140, adInfo.getSettings());
  }

  /**
   * Chooses the per-type key for g(AdInfo3); other ad types yield null.
   */
  private static String g(AdItem2 adItem2) {
    if (adItem2.isSplash()) {
      return decrypt_string.decrypt(new int[]{58284, 223, 223, 223});
    } else if (adItem2.isBanner()) {
      return decrypt_string.decrypt(new int[]{15680, 51, 51, 51, 31, 41, 40, 51});
    } else if (adItem2.isRewardVideo()) {
      return decrypt_string.decrypt(new int[]{53729, 146, 146, 146, 190, 136, 135, 146});
    } else if (adItem2.isInterstitial()) {
      return decrypt_string.decrypt(new int[]{54327, 68, 68, 68, 104, 69, 82, 64, 86, 69, 83});
    } else if (adItem2.isNativeExpress()) {
      return decrypt_string.decrypt(new int[]{39754, 57, 57, 57, 21, 40, 43, 36, 36, 47, 56});
    } else if (adItem2.isFullScreenVideo()) {
      return decrypt_string.decrypt(new int[]{62138, 201, 201, 201, 229, 223, 194, 202, 200, 223, 201, 201});
    } else if (adItem2.isNativeUnified()) {
      return decrypt_string.decrypt(new int[]{58577, 162, 162, 162, 142, 191, 176, 165, 184, 167, 180});
    } else {
      return null;
    }
  }

  /**
   * Reads one key with no per-type step; -1 comes back when it is unset, whether or not an ad is
   * given.
   */
  public static int h(AdInfo3 adInfo) {
    String str = decrypt_string.decrypt(new int[]{47639, 100, 127, 118, 124, 114, 72, 122, 120, 115, 114, 72,
            116, 120, 121, 99, 101, 120, 123});
    if (adInfo == null) {
      return ServiceLocator.getInstance().getSettings().getInt(str, -1);
    }
    return LocalConfigStore.getInt(str, adInfo.getPosId(), -1, adInfo.getSettings());
  }

  /**
   * Reads only the per-type key from h(AdItem2). An unmatched type or an unset key gives -1, and
   * there is no fallback to a general key.
   */
  public static int b(AdInfo3 adInfo) {
    String typeKeyH = h(adInfo.getAdItem());
    if (typeKeyH != null) {
      return LocalConfigStore.getInt(typeKeyH, adInfo.getPosId(), -1, adInfo.getSettings());
    }
    return -1;
  }

  /**
   * Chooses the per-type key for j(AdInfo3).
   */
  private static String i(AdItem2 adItem2) {
    if (adItem2.isSplash()) {
      return decrypt_string.decrypt(new int[]{54582, 69, 93, 69, 66, 91});
    } else if (adItem2.isBanner()) {
      return decrypt_string.decrypt(new int[]{38980, 55, 47, 55, 48, 41, 27, 45, 44, 55});
    } else if (adItem2.isRewardVideo()) {
      return decrypt_string.decrypt(new int[]{24922, 41, 49, 41, 46, 55, 5, 51, 60, 41});
    } else if (adItem2.isInterstitial()) {
      return decrypt_string.decrypt(new int[]{12405, 6, 30, 6, 1, 24, 42, 7, 16, 2, 20, 7, 17});
    } else if (adItem2.isNativeExpress()) {
      return decrypt_string.decrypt(new int[]{15577, 170, 178, 170, 173, 180, 134, 187, 184, 183, 183, 188, 171});
    } else if (adItem2.isFullScreenVideo()) {
      return decrypt_string.decrypt(new int[]{39586, 209, 201, 209, 214, 207, 253, 199, 218, 210, 208, 199, 209, 209});
    } else if (adItem2.isNativeUnified()) {
      return decrypt_string.decrypt(new int[]{21709, 190, 166, 190, 185, 160, 146, 163, 172, 185, 164, 187, 168});
    } else {
      return null;
    }
  }

  /**
   * A positive result from g(AdInfo3) wins; otherwise params are read with default 140. Because g
   * defaults to 140, params are only consulted when config stores 0 or less.
   */
  public static int c(AdInfo3 adInfo, ActionEvent actionEvent) {
    int minCount = g(adInfo);
    if (minCount > 0) {
      return minCount;
    }
    int optInt = actionEvent.params
            .optInt(decrypt_string.decrypt(new int[]{61397, 183, 163}), 140);
    Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{15710, 57, 58, 42, 1, 42, 63, 57, 1, 45, 59, 48, 45, 49, 44}),
            decrypt_string.decrypt(new int[]{4358, 82585, 91161, 82448, 95553, 89862, 95553, 90483, 95305, 85920, 89721, 91182, 74006, 66, 85, 74, 82628, 95350, 82234, 94992, 82010, 85907, 82234, 60, 38, 35, 117, 74007}),
            Integer.valueOf(optInt));
    return optInt;
  }

  /**
   * Chooses the per-type key for b(AdInfo3, ActionEvent); other ad types yield null.
   */
  private static String f(AdItem2 adItem2) {
    if (adItem2.isSplash()) {
      return decrypt_string.decrypt(new int[]{17303, 228, 228, 227, 250, 228, 200, 164});
    } else if (adItem2.isBanner()) {
      return decrypt_string.decrypt(new int[]{24213, 230, 230, 225, 248, 230, 202, 173});
    } else if (adItem2.isRewardVideo()) {
      return decrypt_string.decrypt(new int[]{14784, 179, 179, 180, 173, 179, 159, 249});
    } else if (adItem2.isInterstitial()) {
      return decrypt_string.decrypt(new int[]{60088, 203, 203, 204, 213, 203, 231, 141});
    } else if (adItem2.isNativeExpress()) {
      return decrypt_string.decrypt(new int[]{32254, 141, 141, 138, 147, 141, 161, 201});
    } else if (adItem2.isFullScreenVideo()) {
      return decrypt_string.decrypt(new int[]{35838, 141, 141, 138, 147, 141, 161, 202});
    } else if (adItem2.isNativeUnified()) {
      return decrypt_string.decrypt(new int[]{30220, 127, 127, 120, 97, 127, 83, 58});
    } else {
      return null;
    }
  }

  /**
   * Unlike c(AdInfo3, ActionEvent), the helper j defaults to -1, so the params value (default 60)
   * is read whenever nothing positive is configured.
   */
  public static int d(AdInfo3 adInfo, ActionEvent actionEvent) {
    int maxRetry = j(adInfo);
    if (maxRetry > 0) {
      return maxRetry;
    }
    maxRetry = actionEvent.params
            .optInt(decrypt_string.decrypt(new int[]{56898, 54, 47}), 60);
    Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{58476, 11, 8, 24, 51, 24, 13, 11, 51, 31, 9, 2, 31, 3, 30}),
            decrypt_string.decrypt(new int[]{54719, 112594, 105407, 112594, 88787, 100119, 110598, 98734, 105152,
                106647, 124335, 251, 236, 243, 99965, 110799, 99715, 112553, 99555, 101162, 99715, 133, 159, 154,
                204, 124334}), Integer.valueOf(maxRetry));
    return maxRetry;
  }

  /**
   * Same lookup order as b(AdInfo3, ActionEvent), but with the c(AdItem2) keys and a params
   * default of -1. The result can therefore be -1 or another non-positive value, which callers may
   * test with a(int).
   */
  public static int h(AdInfo3 adInfo, ActionEvent actionEvent) {
    String str = decrypt_string.decrypt(new int[]{9256, 79, 76, 92, 119, 92, 73, 79, 119, 91, 77, 70, 91, 71, 90});
    String key = decrypt_string.decrypt(new int[]{6067, 192, 214, 193, 220, 210, 192});
    int value;
    if (adInfo == null) {
      value = ServiceLocator.getInstance().getSettings().getInt(key, -1);
    } else {
      String typeKeyC = c(adInfo.getAdItem());
      if (typeKeyC != null) {
        int typeValue = LocalConfigStore.getInt(typeKeyC, adInfo.getPosId(), -1, adInfo.getSettings());
        if (typeValue > 0) {
          Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{31846, 71713, 78438, 71713, 72550, 75073, 72080, 125209, 78617, 67918, 85110, 74500, 72807, 74598, 77077, 92, 70, 67, 21, 74, 70, 76890, 92, 70, 67, 21, 85111}), typeKeyC, Integer.valueOf(typeValue));
          return typeValue;
        }
      }
      value = LocalConfigStore.getInt(key, adInfo.getPosId(), -1, adInfo.getSettings());
    }
    if (value > 0) {
      Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{50934, 107185, 100598, 107185, 106998, 106449, 107264, 86921, 100745, 111582, 128742, 108237, 104950, 104325, 204, 214, 211, 133, 218, 214, 104138, 204, 214, 211, 133, 128743}), key, Integer.valueOf(value));
      return value;
    }
    int optInt = actionEvent.params
            .optInt(decrypt_string.decrypt(new int[]{30518, 84, 78}), -1);
    Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{43096, 117791, 124504, 117791, 118616, 127359, 117593, 120501, 118190, 81324, 74745, 119759, 124711, 122224, 104520, 28, 11, 20, 129946, 118056, 129124, 117326, 129284, 128717, 129124, 98, 120, 125, 43, 104521}), Integer.valueOf(optInt));
    return optInt;
  }

  /**
   * Chooses the per-type key for b(AdInfo3).
   */
  private static String h(AdItem2 adItem2) {
    if (adItem2.isSplash()) {
      return decrypt_string.decrypt(new int[]{12249, 173, 170, 173, 170, 169, 186, 173, 134, 170, 169, 181, 184, 170, 177});
    } else if (adItem2.isBanner()) {
      return decrypt_string.decrypt(new int[]{38867, 167, 160, 167, 160, 163, 176, 167, 140, 186, 187, 160});
    } else if (adItem2.isRewardVideo()) {
      return decrypt_string.decrypt(new int[]{4032, 180, 179, 180, 179, 176, 163, 180, 159, 169, 166, 179});
    } else if (adItem2.isInterstitial()) {
      return decrypt_string.decrypt(new int[]{8891, 207, 200, 207, 200, 203, 216, 207, 228, 201, 222, 204, 218, 201, 223});
    } else if (adItem2.isNativeExpress()) {
      return decrypt_string.decrypt(new int[]{53876, 0, 7, 0, 7, 4, 23, 0, 43, 22, 21, 26, 26, 17, 6});
    } else if (adItem2.isFullScreenVideo()) {
      return decrypt_string.decrypt(new int[]{56553, 157, 154, 157, 154, 153, 138, 157, 182, 143, 140, 140, 141});
    } else if (adItem2.isNativeUnified()) {
      return decrypt_string.decrypt(new int[]{38828, 216, 223, 216, 223, 220, 207, 216, 243, 194, 205, 216, 197, 218, 201});
    } else {
      return null;
    }
  }

  /**
   * Same order again, using the d(AdItem2) keys; one shared default of -1 serves every lookup, so
   * an unset key at each level falls through to the next.
   */
  public static int i(AdInfo3 adInfo, ActionEvent actionEvent) {
    String str = decrypt_string.decrypt(new int[]{43728, 183, 180, 164, 143, 164, 177, 183, 143, 163, 181, 190, 163, 191, 162});
    String key = decrypt_string.decrypt(new int[]{3670, 37, 61, 51, 48, 51, 37});
    int i = -1;
    int value;
    if (adInfo == null) {
      value = ServiceLocator.getInstance().getSettings().getInt(key, i);
    } else {
      String typeKeyD = d(adInfo.getAdItem());
      if (typeKeyD != null) {
        // The per-type result is stored in value, but the general-key read below overwrites it
        // whenever it is not positive.
        value = LocalConfigStore.getInt(typeKeyD, adInfo.getPosId(), i, adInfo.getSettings());
        if (value > 0) {
          Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{31825, 71702, 78417, 71702, 72529, 73822, 72103, 125230, 78638, 67961, 85057, 74547, 72784, 74577, 77090, 107, 113, 116, 34, 125, 113, 76909, 107, 113, 116, 34, 85056}), typeKeyD, Integer.valueOf(value));
          return value;
        }
      }
      value = LocalConfigStore.getInt(key, adInfo.getPosId(), i, adInfo.getSettings());
    }
    if (value > 0) {
      Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{61742, 103785, 114478, 103785, 103982, 109857, 103640, 91217, 114257, 99334, 115006, 102677, 110126, 106589, 20, 14, 11, 93, 2, 14, 106770, 20, 14, 11, 93, 115007}), key, Integer.valueOf(value));
      return value;
    }
    value = actionEvent.params
            .optInt(decrypt_string.decrypt(new int[]{12058, 120, 116}), i);
    Logger2.logDebugFormat(str, decrypt_string.decrypt(new int[]{32879, 123944, 118383, 123944, 124783, 121952, 123758, 130690, 124313, 71067, 68558, 130040, 118544, 128327, 110719, 43, 60, 35, 119725, 124191, 118867, 123513, 119091, 122618, 118867, 85, 79, 74, 28, 110718}), Integer.valueOf(value));
    return value;
  }

  /**
   * A null ad reads the global seconds setting directly (default 3, so 3000 ms); otherwise the
   * per-posId overload a(String) is used.
   */
  public static long i(AdInfo3 adInfo3) {
    if (adInfo3 == null) {
      return ((long) ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{3223, 249, 226, 228, 250, 254}), 3)) * 1000;
    }
    return a(adInfo3.getPosId());
  }

  /**
   * Uses -1 as the default at every level, so 0 or less from here tells d(AdInfo3, ActionEvent) to
   * fall back to params.
   */
  private static int j(AdInfo3 adInfo) {
    String str = decrypt_string.decrypt(new int[]{30020, 55, 47, 55, 48, 41, 27, 37, 40, 40});
    if (adInfo == null) {
      return ServiceLocator.getInstance().getSettings().getInt(str, -1);
    }
    String typeKeyI = i(adInfo.getAdItem());
    if (typeKeyI != null) {
      int value = LocalConfigStore.getInt(typeKeyI, adInfo.getPosId(), -1, adInfo.getSettings());
      if (value > 0) {
        Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{33060, 67, 64, 80, 123, 80, 69, 67, 123, 87, 65, 74, 87, 75, 86}), decrypt_string.decrypt(new int[]{60031, 100370, 107647, 100370, 91411, 112855, 102342, 114286, 107776, 106327, 121455, 111901, 100990, 111999, 113420, 69, 95, 90, 12, 83, 95, 113219, 69, 95, 90, 12, 121454}), typeKeyI, Integer.valueOf(value));
        return value;
      }
    }
    return LocalConfigStore.getInt(str, adInfo.getPosId(), -1, adInfo.getSettings());
  }

  /**
   * Chooses the per-type key for i(AdInfo3, ActionEvent).
   */
  private static String d(AdItem2 adItem2) {
    if (adItem2.isSplash()) {
      return decrypt_string.decrypt(new int[]{41278, 77, 85, 91, 88, 91, 77, 97, 13});
    } else if (adItem2.isBanner()) {
      return decrypt_string.decrypt(new int[]{37151, 108, 116, 122, 121, 122, 108, 64, 39});
    } else if (adItem2.isRewardVideo()) {
      return decrypt_string.decrypt(new int[]{53767, 116, 108, 98, 97, 98, 116, 88, 62});
    } else if (adItem2.isInterstitial()) {
      return decrypt_string.decrypt(new int[]{2105, 74, 82, 92, 95, 92, 74, 102, 12});
    } else if (adItem2.isNativeExpress()) {
      return decrypt_string.decrypt(new int[]{15715, 16, 8, 6, 5, 6, 16, 60, 84});
    } else if (adItem2.isFullScreenVideo()) {
      return decrypt_string.decrypt(new int[]{14678, 37, 61, 51, 48, 51, 37, 9, 98});
    } else if (adItem2.isNativeUnified()) {
      return decrypt_string.decrypt(new int[]{51137, 178, 170, 164, 167, 164, 178, 158, 247});
    } else {
      return null;
    }
  }

  /**
   * Returns 45 when nothing is configured, both globally for a null ad and as the default of the
   * posId-scoped general key. A positive per-type value takes precedence.
   */
  private static int k(AdInfo3 adInfo) {
    String str = decrypt_string.decrypt(new int[]{1786, 137, 145, 137, 142, 142, 165, 155, 150, 150});
    if (adInfo == null) {
      return ServiceLocator.getInstance().getSettings().getInt(str, 45);
    }
    String typeKeyJ = j(adInfo.getAdItem());
    if (typeKeyJ != null) {
      int value = LocalConfigStore.getInt(typeKeyJ, adInfo.getPosId(), -1, adInfo.getSettings());
      if (value > 0) {
        Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{3620, 67, 64, 80, 123, 80, 69, 67, 123, 87, 65, 74, 87, 75, 86}), decrypt_string.decrypt(new int[]{22335, 79186, 71999, 79186, 122605, 67993, 114999, 67331, 71744, 74263, 91951, 67677, 79678, 67647, 67148, 5, 31, 26, 76, 19, 31, 67331, 5, 31, 26, 76, 91950}), typeKeyJ, Integer.valueOf(value));
        return value;
      }
    }
    return LocalConfigStore.getInt(str, adInfo.getPosId(), 45, adInfo.getSettings());
  }

  /**
   * A positive result from k(AdInfo3) wins. Since k defaults to 45, the params value (also default
   * 45) is only read when config stores 0 or less.
   */
  public static int e(AdInfo3 adInfo, ActionEvent actionEvent) {
    int backupCount = k(adInfo);
    if (backupCount > 0) {
      return backupCount;
    }
    backupCount = actionEvent.params
            .optInt(decrypt_string.decrypt(new int[]{850, 38, 38}), 45);
    Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{31157, 210, 209, 193, 234, 193, 212, 210, 234, 198, 208, 219, 198, 218, 199}),
            decrypt_string.decrypt(new int[]{62300, 102705, 114012, 102705, 96910, 110074, 91476, 107360, 113699, 99956, 115532, 24, 15, 16, 106654, 103980, 107360, 102730, 107008, 110025, 107360, 102, 124, 121, 47, 115533}), Integer.valueOf(backupCount));
    return backupCount;
  }

  /**
   * Chooses the per-type key for k(AdInfo3).
   */
  private static String j(AdItem2 adItem2) {
    if (adItem2.isSplash()) {
      return decrypt_string.decrypt(new int[]{64442, 201, 209, 201, 206, 206});
    } else if (adItem2.isBanner()) {
      return decrypt_string.decrypt(new int[]{5194, 57, 33, 57, 62, 62, 21, 35, 34, 57});
    } else if (adItem2.isRewardVideo()) {
      return decrypt_string.decrypt(new int[]{15620, 119, 111, 119, 112, 112, 91, 109, 98, 119});
    } else if (adItem2.isInterstitial()) {
      return decrypt_string.decrypt(new int[]{30149, 182, 174, 182, 177, 177, 154, 183, 160, 178, 164, 183, 161});
    } else if (adItem2.isNativeExpress()) {
      return decrypt_string.decrypt(new int[]{21105, 2, 26, 2, 5, 5, 46, 19, 16, 31, 31, 20, 3});
    } else if (adItem2.isFullScreenVideo()) {
      return decrypt_string.decrypt(new int[]{35846, 117, 109, 117, 114, 114, 89, 99, 126, 118, 116, 99, 117, 117});
    } else if (adItem2.isNativeUnified()) {
      return decrypt_string.decrypt(new int[]{25987, 240, 232, 240, 247, 247, 220, 237, 226, 247, 234, 245, 230});
    } else {
      return null;
    }
  }

  /**
   * Same pattern with default 50: global with no ad, scoped by the ad's posId otherwise.
   */
  public static int l(AdInfo3 adInfo) {
    String str = decrypt_string.decrypt(new int[]{13186, 241, 246, 225, 244, 239, 240});
    if (adInfo == null) {
      // A null ad reads the unscoped global setting.
      return ServiceLocator.getInstance().getSettings().getInt(str, 50);
    }
    return ServiceLocator.getInstance().getSettings().getInt(str, adInfo.getPosId(), 50);
  }

  /**
   * Chooses the per-type key for f(AdInfo3); other ad types yield null.
   */
  private static String e(AdItem2 adItem2) {
    if (adItem2.isSplash()) {
      return decrypt_string.decrypt(new int[]{9228, 127, 127, 127, 120});
    } else if (adItem2.isBanner()) {
      return decrypt_string.decrypt(new int[]{43028, 103, 103, 103, 96, 75, 125, 124, 103});
    } else if (adItem2.isRewardVideo()) {
      return decrypt_string.decrypt(new int[]{16289, 210, 210, 210, 213, 254, 200, 199, 210});
    } else if (adItem2.isInterstitial()) {
      return decrypt_string.decrypt(new int[]{24123, 72, 72, 72, 79, 100, 73, 94, 76, 90, 73, 95});
    } else if (adItem2.isNativeExpress()) {
      return decrypt_string.decrypt(new int[]{49543, 244, 244, 244, 243, 216, 229, 230, 233, 233, 226, 245});
    } else if (adItem2.isFullScreenVideo()) {
      return decrypt_string.decrypt(new int[]{29893, 182, 182, 182, 177, 154, 160, 189, 181, 183, 160, 182, 182});
    } else if (adItem2.isNativeUnified()) {
      return decrypt_string.decrypt(new int[]{43961, 202, 202, 202, 205, 230, 215, 216, 205, 208, 207, 220});
    } else {
      return null;
    }
  }

  /**
   * Returns 1 when nothing applies. A positive per-type value wins; otherwise the general key is
   * read with default 1, so only a stored value of 0 or less makes callers use their own fallback.
   */
  private static int f(AdInfo3 adInfo) {
    String str = decrypt_string.decrypt(new int[]{63243, 120, 120, 120, 127, 84, 106, 103, 103});
    if (adInfo == null) {
      return ServiceLocator.getInstance().getSettings().getInt(str, 1);
    }
    String typeKeyE = e(adInfo.getAdItem());
    if (typeKeyE != null) {
      int value = LocalConfigStore.getInt(typeKeyE, adInfo.getPosId(), -1, adInfo.getSettings());
      if (value > 0) {
        Logger2.logDebugFormat(decrypt_string.decrypt(new int[]{52201, 142, 141, 157, 182, 157, 136, 142, 182, 154, 140, 135, 154, 134, 155}),
                decrypt_string.decrypt(new int[]{53313, 111622, 106049, 111622, 82310, 112758, 113504, 111921,
                    106302, 107881, 122961, 102179, 110656, 102209, 98610, 123, 97, 100, 50, 109, 97, 98429, 123,
                    97, 100, 50, 122960}), typeKeyE, Integer.valueOf(value));
        return value;
      }
    }
    return LocalConfigStore.getInt(str, adInfo.getPosId(), 1, adInfo.getSettings());
  }
}
