/*
 * Gathers the app, SDK and device details attached to reports. Three static getters cast results
 * from gdtadv.getobjresult, and getCommonInfo supplies the base object that EventUtil and ItemUtil
 * extend. ReportPayloadBuilder collects mostly fixed fields once, in its constructor, into a
 * JSONObject: loader and SDK values, OS release and API level, device identifiers, build
 * fingerprint and product, screen size, encoded info, optional test and active strings, and a
 * nested object. buildEvent then creates a fresh object on each call with time, network, locale
 * and time-zone fields, copies every stored field into it and passes it to
 * ProtectionManager.protect.
 */
package com.qq.e.comm.plugin.storage;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.EventSender;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ProtectionManager;
import com.qq.ads.comm.plugin.util.SdkVersion;
import com.qq.e.comm.plugin.util.AccessibilityProbe;

import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import yaq.gdtadv;

public class ReportHelper {

  private static final String deviceId = UUID.randomUUID().toString();

  public static String getEncodedInfo() {
    return (String) gdtadv.getobjresult(30,1);
  }

  public static JsonBuilder getCommonInfo() {
    return (JsonBuilder) gdtadv.getobjresult(31,1);
  }

  private static JsonBuilder getExtraInfo() {
    return (JsonBuilder) gdtadv.getobjresult(32,1);
  }

  /**
   * Holder idiom: the JVM initializes this class on the first getInstance call, so the single
   * builder is created lazily, and class initialization guarantees it is built only once.
   */
  public static final class BuilderHolder {
    private static final ReportPayloadBuilder instance = new ReportPayloadBuilder();

    public static ReportPayloadBuilder getInstance() {
      return instance;
    }
  }

  public static final class ReportPayloadBuilder {

    /**
     * Set once at the end of the constructor and only read by buildEvent. Identifiers and screen
     * size therefore keep the values they had when the builder was created.
     */
    private JSONObject payload;

    public ReportPayloadBuilder() {
      JsonBuilder jsonBuilder = new JsonBuilder();
      final String bundleId = ServiceLocator.getInstance().getLoader().getBundleId();
      jsonBuilder.putString(decrypt_string.decrypt(new int[]{19367, 215, 204, 192}), bundleId);
      final String appName = ServiceLocator.getInstance().getLoader().getAppName();
      jsonBuilder.putString(decrypt_string.decrypt(new int[]{10368, 225, 246}), appName);
      final String sdkName = SdkVersion.getSdkName();
      jsonBuilder.putString(decrypt_string.decrypt(new int[]{23811, 112, 117}), sdkName);
      final int sdkVersionName = ServiceLocator.getInstance().getVersion().getVersionCode();
      jsonBuilder.putInt(decrypt_string.decrypt(new int[]{17328, 192, 220, 198}), sdkVersionName);
      final int intervalConfig = SdkVersion.getIntervalConfig();
      jsonBuilder.putInt(decrypt_string.decrypt(new int[]{10376, 251, 236, 227, 215, 251, 252}), intervalConfig);
      jsonBuilder.putInt(decrypt_string.decrypt(new int[]{3681, 18, 5, 10, 62, 17, 21}), 1);
      final int deviceType = SdkVersion.getDeviceType();
      jsonBuilder.putInt(decrypt_string.decrypt(new int[]{29939, 128, 151, 152, 172, 144, 157, 159}), deviceType);
      final String system = Build.VERSION.RELEASE;
      jsonBuilder.putString(decrypt_string.decrypt(new int[]{49290, 229, 252}), system);
      final int intVer = Build.VERSION.SDK_INT;
      jsonBuilder.putInt(decrypt_string.decrypt(new int[]{56784, 177, 188}), intVer);
      jsonBuilder.putInt(decrypt_string.decrypt(new int[]{61887, 208, 204}), 2);
      // The value read here is written twice below, under two different keys.
      final String imei = com.qq.e.comm.plugin.device.identity.AdCacheStore.getImei(ServiceLocator.getInstance().getContext());
      jsonBuilder.putString(decrypt_string.decrypt(new int[]{4006, 207, 203, 195, 207}), imei);
      jsonBuilder.putInt(decrypt_string.decrypt(new int[]{23547, 136, 143}), 2);
      jsonBuilder.putString(decrypt_string.decrypt(new int[]{466, 191, 167, 187, 182}), imei);
      final String androidId = ServiceLocator.getInstance().getStats().getDeviceIdentifier();
      jsonBuilder.putString(decrypt_string.decrypt(new int[]{3559, 138, 131}), androidId);
      final String fp = Build.FINGERPRINT;
      jsonBuilder.putString(decrypt_string.decrypt(new int[]{11254, 134, 154}), fp);
      final String product = Build.PRODUCT;
      jsonBuilder.putString(decrypt_string.decrypt(new int[]{2572, 97, 98}), product);
      Pair<Integer, Integer> screenSize = EventSender.getScreenSize();
      // smaller side first, larger side second
      if (screenSize.first > screenSize.second) {
        // For a reported size of 2340 by 1080, this branch writes 1080 under the first key and
        // 2340 under the second. The else branch gives the same result for 1080 by 2340, so
        // orientation does not change the fields.
        jsonBuilder.putObject(decrypt_string.decrypt(new int[]{47215, 24}), screenSize.second);
        jsonBuilder.putObject(decrypt_string.decrypt(new int[]{51880, 192}), screenSize.first);
      } else {
        jsonBuilder.putObject(decrypt_string.decrypt(new int[]{47215, 24}), screenSize.first);
        jsonBuilder.putObject(decrypt_string.decrypt(new int[]{51880, 192}), screenSize.second);
      }
      final String encodedInfo = getEncodedInfo();
      jsonBuilder.putString(decrypt_string.decrypt(new int[]{40220, 112, 117, 120}), encodedInfo);
      final String testInfo = SdkVersion.getTestInfo();
      // Test info and active info are added only when non-empty; otherwise their keys are absent
      // from the payload.
      if (!TextUtils.isEmpty(testInfo)) {
        jsonBuilder.putString(decrypt_string.decrypt(new int[]{57091, 112, 103, 104, 92, 102, 123, 50}), testInfo);
      }
      final String active = SdkVersion.getActiveInfo();
      if (!TextUtils.isEmpty(active)) {
        jsonBuilder.putString(decrypt_string.decrypt(new int[]{37306, 201, 222, 209, 229, 223, 194, 136}), active);
      }
      // JSONObject.putOpt skips an entry whose value is null. A JSONException is logged and the
      // nested object is left out, while every field already added stays.
      try {
        JSONObject platform = new JSONObject();
        platform.putOpt(decrypt_string.decrypt(new int[]{47683, 42, 48, 28, 43, 34, 49, 46, 44, 45, 58, 28, 44, 48}), AccessibilityProbe.isSupported());
        platform.putOpt(decrypt_string.decrypt(new int[]{14339, 108, 112, 92, 117, 102, 113, 112, 106, 108, 109}), AccessibilityProbe.getOaid());
        platform.putOpt(decrypt_string.decrypt(new int[]{52236, 100, 109, 126, 97, 99, 98, 117, 83, 124, 121, 126, 105, 83, 97, 99, 104, 105}), AccessibilityProbe.getSecureInt());
        jsonBuilder.putObject(decrypt_string.decrypt(new int[]{48067, 171, 162, 177, 174, 172, 173, 186, 156, 176, 186, 176, 156, 170, 173, 165, 172}), platform);
      } catch (JSONException e) {
        Logger2.logThrowable(e.getMessage(), e);
      }
      payload = jsonBuilder.getJson();
    }

    /**
     * Every call builds a new object, so time and network fields are current at the moment of the
     * call, while the fields copied from payload stay fixed.
     */
    public JsonBuilder buildEvent() {
      JsonBuilder event = new JsonBuilder();
      final long timeNow = System.currentTimeMillis();
      event.putLong(decrypt_string.decrypt(new int[]{48952, 76, 75}), timeNow);
      final String sdkVersion = ServiceLocator.getInstance().getLoader().getSdkVersion();
      event.putString(decrypt_string.decrypt(new int[]{29673, 136, 153, 153}), sdkVersion);
      final int networkType = ServiceLocator.getInstance().getStats().getNetworkType().getCode();
      event.putInt(decrypt_string.decrypt(new int[]{25238, 245, 226}), networkType);
      final String nt = HttpStatusUtil.getNetworkTypeCode();
      // The network type code is written only when it is non-empty.
      if (!TextUtils.isEmpty(nt)) {
        event.putString(decrypt_string.decrypt(new int[]{36601, 154, 156, 149, 149, 166, 151, 152, 141, 144, 143, 156}), nt);
      }

      event.putString(decrypt_string.decrypt(new int[]{40936, 132, 143}), Locale.getDefault().getLanguage());
      TimeZone timeZone = TimeZone.getDefault();
      event.putString(decrypt_string.decrypt(new int[]{5624, 140, 130}), timeZone.getID());
      try {
        // The arguments ask for the short display name without daylight saving. Any throwable is
        // swallowed, so a failure only leaves this key out.
        event.putString(decrypt_string.decrypt(new int[]{59653, 98, 104, 113, 90, 113, 127}), timeZone.getDisplayName(false,0));
      } catch (Throwable ignored) {
      }

      // ordinal() depends on the order in which the enum declares its constants, so reordering
      // them changes the number reported here.
      final int isp = ServiceLocator.getInstance().getStats().getDeviceType().ordinal();
      event.putInt(decrypt_string.decrypt(new int[]{20673, 162, 160}), isp);
      // Every field stored by the constructor is copied in after the per-call fields. opt returns
      // each value in the form it was stored.
      Iterator<String> platformInfo = payload.keys();
      while (platformInfo.hasNext()) {
        String s = platformInfo.next();
        event.putObject(s, payload.opt(s));
      }
      // Called last, so it receives the event with every field in place before the event is
      // returned.
      ProtectionManager.protect(event, decrypt_string.decrypt(new int[]{40835, 172, 239, 236, 228, 163, 236, 241, 163, 172, 230, 245, 230,
          237, 247}));
      return event;
    }
  }
}
