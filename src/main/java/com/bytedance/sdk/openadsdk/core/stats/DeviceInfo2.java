/*
 * Builds the batched upload body for cached stats entries, then compresses and encrypts it.
 * buildRequestBody turns each CacheEntry into JSON and adds a header of device, app, locale,
 * battery and network fields. compressJson gzips the result, and encodeBody or encodeWithArmor
 * encrypt it. The singleton keeps duration, sessionCount and networkType across calls, so values
 * read from one batch carry into later headers. applyConfig must run before buildRequestJson so
 * the header sees the latest values.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.net.event.ResponseRegistry;
import com.bytedance.sdk.component.net.upload.CacheEntry;
import com.bytedance.sdk.component.net.api.NetBody;
import com.bytedance.sdk.component.net.upload.exec.RequestExecutor;
import com.bytedance.sdk.component.panglearmor.ArmorEncryptor;
import com.bytedance.sdk.component.utils.ContextQueryUtils;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.SystemUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.TimestampHolder;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.AppInfo;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoHelper;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.device.RomUtils;
import com.bytedance.sdk.openadsdk.core.cache.UserAgentCache;
import com.bytedance.sdk.openadsdk.core.network.DownloadManager2;
import com.bytedance.sdk.openadsdk.core.env.EnvInfo;
import com.bytedance.sdk.openadsdk.params.ParamsFiller;
import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 implements NetBody {
   /**
    * Single shared instance; the constructor is private, so every caller reads and updates the
    * same fields.
    */
   public static final DeviceInfo2 INSTANCE = new DeviceInfo2();
   /**
    * Last nonzero value parsed by applyConfig. It starts at 0 and is sent in every header until a
    * later entry supplies another nonzero value.
    */
   private long duration;
   /**
    * Filled on the first header build that finds it empty, then reused. Later connectivity changes
    * are not picked up unless it is empty again.
    */
   private String networkType;
   /**
    * Updated the same way as duration: a parsed zero leaves the previous count in place.
    */
   private int sessionCount;

   private DeviceInfo2() {
   }

   /**
    * Reads one string from the entry's JSON, taken from a nested object when present, else from
    * the top level. It parses both a long and an int from that string through AdIdUtils. A null
    * entry changes nothing.
    */
   private void applyConfig(CacheEntry entry) {
      if (entry != null) {
         JSONObject body = entry.toJson();
         JSONObject nested = body.optJSONObject(decrypt_string.decrypt(new int[]{385, 241, 224, 243, 224, 236, 242}));
         String defaultValue = decrypt_string.decrypt(new int[]{21951});
         String valueKey = decrypt_string.decrypt(new int[]{4199, 11, 8, 0, 56, 2, 31, 19, 21, 6});
         // When the nested object exists, only it is consulted; a value at the top level is then
         // ignored, and the default is used instead.
         String configValue = nested != null ? nested.optString(valueKey, defaultValue) : body.optString(valueKey, defaultValue);
         long duration = AdIdUtils.getLongFromJson(configValue);
         int sessionCount = AdIdUtils.getIntFromJson(configValue);
         // A zero result keeps the old value. Example: stored 30, parsed 0 gives 30; stored 30,
         // parsed 45 gives 45.
         this.duration = duration == 0L ? this.duration : duration;
         this.sessionCount = sessionCount == 0 ? this.sessionCount : sessionCount;
      }
   }

   @SuppressLint("HardwareIds")
   private JSONObject buildRequestJson(List<CacheEntry> entries, boolean shouldObfuscate, boolean hasRecentData) {
      // Fields are added in order inside one try, and any Throwable is only logged. The object is
      // still returned, so every field after the failing put is missing from it.
      JSONObject jsonObject = new JSONObject();
      Context context = AdSdkContext.getContext();

      try {
         // These extra fields are added only when the second argument is true.
         if (shouldObfuscate) {
            jsonObject.put(decrypt_string.decrypt(new int[]{5577, 186, 173, 162, 150, 191, 172, 187, 186, 160, 166, 167}), SdkConstants.SDK_VERSION);
            jsonObject.put(decrypt_string.decrypt(new int[]{19387, 223, 210, 200, 203, 215, 218, 194, 228, 213, 218, 214, 222}), EnvInfo.getAppName());
            jsonObject.put(decrypt_string.decrypt(new int[]{18790, 7, 22, 22, 57, 16, 3, 20, 21, 15, 9, 8}), EnvInfo.getAppVersion());
            jsonObject.put(decrypt_string.decrypt(new int[]{34122, 58, 43, 41, 33, 43, 45, 47}), AdIdUtils.getVendorId());
            jsonObject.put(decrypt_string.decrypt(new int[]{60071, 213, 194, 192, 206, 200, 201}), Locale.getDefault().getCountry());
            jsonObject.put(decrypt_string.decrypt(new int[]{18875, 207, 193, 228, 213, 218, 214, 222}), Calendar.getInstance().getTimeZone().getID());
            // Offset in seconds at the current instant, including daylight saving. For UTC+5:30
            // that is 19800. This differs from getTimeZoneOffset, which sends whole raw hours.
            jsonObject.put(decrypt_string.decrypt(new int[]{16581, 177, 191, 154, 170, 163, 163, 182, 160, 177}), Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000);
            String queryKey = decrypt_string.decrypt(new int[]{2783, 146, 155, 234});
            ArrayList<String> queriedValues = ContextQueryUtils.query(context, queryKey);
            // Only the first queried value is sent; a null or empty result adds no field.
            if (queriedValues != null && !queriedValues.isEmpty()) {
               jsonObject.put(decrypt_string.decrypt(new int[]{45757, 206, 212, 218, 226, 213, 220, 206, 213}), queriedValues.get(0));
            }

            jsonObject.put(decrypt_string.decrypt(new int[]{60598, 192, 211, 196, 197, 223, 217, 216, 233, 213, 217, 210, 211}), AdIdUtils.getDeviceHash());
         }

         jsonObject.put(decrypt_string.decrypt(new int[]{52401, 196, 208}), DeviceIds.getUuid());
         // ParamsFiller writes into the same object. Any key it sets that is put again below is
         // replaced by the later value, since JSONObject.put overwrites.
         ParamsFiller.fill(context, jsonObject);
         jsonObject.put(decrypt_string.decrypt(new int[]{42008, 119, 104, 125, 118, 109, 124, 113, 124}), DeviceIds.getInstallId());
         jsonObject.put(decrypt_string.decrypt(new int[]{47823, 160, 174, 166, 171}), UserAgentCache.getUserAgent());
         jsonObject.put(decrypt_string.decrypt(new int[]{18722, 67, 70, 125, 81, 70, 73, 125, 84, 71, 80, 81, 75, 77, 76}), SdkConstants.SDK_VERSION);
         jsonObject.put(decrypt_string.decrypt(new int[]{4888, 104, 116, 109, 127, 113, 118, 71, 110, 125, 106, 107, 113, 119, 118}), decrypt_string.decrypt(new int[]{7658, 220, 196, 222, 196, 220, 196, 220}));
         jsonObject.put(decrypt_string.decrypt(new int[]{1822, 119, 109, 65, 110, 114, 107, 121, 119, 112}), SdkConstants.isDebug());
         JSONObject info = new JSONObject();
         info.put(decrypt_string.decrypt(new int[]{41202, 145, 158, 155, 151, 156, 134, 173, 155, 130, 132, 198}), AppInfo.getSignatureHash((String)null));
         info.put(decrypt_string.decrypt(new int[]{1890, 1, 14, 11, 7, 12, 22, 61, 11, 18, 20, 84}), AppInfo.getInstallerInfo());
         jsonObject.put(decrypt_string.decrypt(new int[]{16628, 151, 129, 135, 128, 155, 153}), info);
         jsonObject.put(decrypt_string.decrypt(new int[]{31728, 131, 153, 157, 175, 159, 128}), DeviceIds.getOaid());
         // Sent as 1 or 0 from the hasRecentData argument.
         jsonObject.put(decrypt_string.decrypt(new int[]{5705, 59, 38, 38, 61}), hasRecentData ? 1 : 0);
         jsonObject.put(decrypt_string.decrypt(new int[]{44480, 180, 169, 173, 165, 186, 175, 174, 165}), getTimeZoneOffset());
         jsonObject.put(decrypt_string.decrypt(new int[]{51389, 220, 222, 222, 216, 206, 206}), SystemUtils.getConnectionInfo(context));
         jsonObject.put(decrypt_string.decrypt(new int[]{8065, 238, 242}), decrypt_string.decrypt(new int[]{57010, 243, 220, 214, 192, 221, 219, 214}));
         jsonObject.put(decrypt_string.decrypt(new int[]{38340, 171, 183, 155, 178, 161, 182, 183, 173, 171, 170}), Build.VERSION.RELEASE);
         jsonObject.put(decrypt_string.decrypt(new int[]{11750, 137, 149, 185, 135, 150, 143}), Build.VERSION.SDK_INT);
         // Computed once and then cached in the field (see networkType).
         if (TextUtils.isEmpty(this.networkType)) {
            this.networkType = this.getNetworkType(context);
         }

         jsonObject.put(decrypt_string.decrypt(new int[]{25662, 90, 91, 72, 87, 93, 91, 97, 74, 71, 78, 91}), this.networkType);
         jsonObject.put(decrypt_string.decrypt(new int[]{3297, 133, 132, 151, 136, 130, 132, 190, 140, 142, 133, 132, 141}), DeviceIds.getDeviceType());
         jsonObject.put(decrypt_string.decrypt(new int[]{64176, 212, 213, 198, 217, 211, 213, 239, 210, 194, 209, 222, 212}), Build.BRAND);
         jsonObject.put(decrypt_string.decrypt(new int[]{64448, 164, 165, 182, 169, 163, 165, 159, 173, 161, 174, 181, 166, 161, 163, 180, 181, 178, 165, 178}), Build.MANUFACTURER);
         jsonObject.put(decrypt_string.decrypt(new int[]{28628, 184, 181, 186, 179, 161, 181, 179, 177}), Locale.getDefault().getLanguage());
         // Screen height, a separator string, then width, concatenated into one string.
         jsonObject.put(decrypt_string.decrypt(new int[]{25275, 201, 222, 200, 212, 215, 206, 207, 210, 212, 213}), DisplayUtils.getScreenHeight(context) + decrypt_string.decrypt(new int[]{64383, 7}) + DisplayUtils.getScreenWidth(context));
         jsonObject.put(decrypt_string.decrypt(new int[]{7777, 5, 8, 18, 17, 13, 0, 24, 62, 5, 4, 15, 18, 8, 21, 24}), getDensityName(DisplayUtils.getDensityDpi(context)));
         jsonObject.put(decrypt_string.decrypt(new int[]{17416, 108, 109, 102, 123, 97, 124, 113, 87, 108, 120, 97}), DisplayUtils.getDensityDpi(context));
         jsonObject.put(decrypt_string.decrypt(new int[]{50751, 91, 90, 73, 86, 92, 90, 96, 86, 91}), DeviceIds.getDeviceId());
         String flagKey = decrypt_string.decrypt(new int[]{9214, 157, 141, 148});
         // Count of entries matching the key, via ResponseRegistry. A nonzero count is sent as its
         // decimal string; zero is replaced by a fixed string.
         int appFlag = ResponseRegistry.countEntries(entries, flagKey);
         if (appFlag != 0) {
            jsonObject.put(decrypt_string.decrypt(new int[]{18547, 18, 26, 23}), String.valueOf(appFlag));
         } else {
            jsonObject.put(decrypt_string.decrypt(new int[]{18547, 18, 26, 23}), decrypt_string.decrypt(new int[]{38092, 253, 255, 251, 253}));
         }

         jsonObject.put(decrypt_string.decrypt(new int[]{5497, 11, 22, 20}), getRomVersion());
         jsonObject.put(decrypt_string.decrypt(new int[]{18628, 167, 180, 177, 155, 165, 166, 173}), Build.CPU_ABI);
         jsonObject.put(decrypt_string.decrypt(new int[]{7014, 4, 19, 15, 10, 2, 57, 21, 3, 20, 15, 7, 10}), DeviceIds.getBuildSerial());
         jsonObject.put(decrypt_string.decrypt(new int[]{62247, 82, 83}), this.sessionCount);
         jsonObject.put(decrypt_string.decrypt(new int[]{51385, 204, 208, 221}), this.duration);
         jsonObject.put(decrypt_string.decrypt(new int[]{62563, 15, 12, 0, 2, 15, 6, 60, 15, 2, 13, 4, 22, 2, 4, 6}), AppInfo.BatteryState.getBatteryStatus(context));
         // Rounds the level up to one decimal place. Example: 0.43 becomes 4.3, its ceiling is 5,
         // and 5 / 10 gives 0.5.
         jsonObject.put(decrypt_string.decrypt(new int[]{35670, 37, 53, 36, 51, 51, 56, 9, 52, 36, 63, 49, 62, 34}), Math.ceil(AppInfo.BatteryState.getBatteryLevel(context) * 10.0F) / 10.0D);
         // Inverted flag: 1 when not charging, 0 when charging.
         jsonObject.put(decrypt_string.decrypt(new int[]{58319, 166, 188, 144, 188, 172, 189, 170, 170, 161, 144, 160, 169, 169}), !AppInfo.isCharging() ? 1 : 0);
         // The carrier needs a Context, so this field is skipped when none is available.
         if (context != null) {
            jsonObject.put(decrypt_string.decrypt(new int[]{20384, 196, 207, 215, 206, 204, 207, 193, 196, 255, 195, 200, 193, 206, 206, 197, 204}), EnvInfo.getCarrier(context));
         }

         // Sent only when a positive first-launch time is recorded, and as a string rather than a
         // number.
         if (TimestampHolder.getFirstLaunchTime() > 0L) {
            jsonObject.put(decrypt_string.decrypt(new int[]{16193, 50, 34, 51, 36, 36, 47, 50, 41, 46, 53, 30, 53, 40, 44, 36}), String.valueOf(TimestampHolder.getFirstLaunchTime()));
         }

         jsonObject.put(decrypt_string.decrypt(new int[]{57748, 249, 250, 247}), DeviceIds.getBootMark());
         jsonObject.put(decrypt_string.decrypt(new int[]{25351, 106, 100, 100}), DeviceIds.getUpdateMark());
         jsonObject.put(decrypt_string.decrypt(new int[]{54474, 186, 171, 164, 149, 169, 165, 174, 175, 149, 185, 175, 184, 163, 171, 166}), decrypt_string.decrypt(new int[]{51134, 143, 142, 142, 142}));
      } catch (Throwable ex) {
         String exceptionMsg = ex.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{40597, 249, 250, 242, 202, 251, 240, 225}), exceptionMsg);
      }

      return jsonObject;
   }

   /**
    * Returns null for null input. A write failure is only printed, and whatever was buffered is
    * still returned. toByteArray runs after close, because close writes the gzip trailer. getBytes
    * uses the platform default charset.
    */
   private byte[] compressJson(JSONObject jsonObject) {
      if (jsonObject == null) {
         return null;
      } else {
         // Initial capacity of 8192 bytes; the buffer grows beyond it as needed.
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(8192);
         GZIPOutputStream gzipOutputStream = null;

         try {
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(jsonObject.toString().getBytes());
         } catch (Exception writeException) {
            writeException.printStackTrace();
         } finally {
            if (gzipOutputStream != null) {
               try {
                  gzipOutputStream.close();
               } catch (IOException closeException) {
                  closeException.printStackTrace();
               }
            }

         }

         return byteArrayOutputStream.toByteArray();
      }
   }

   /**
    * Maps exact dpi values 120, 160, 240, 320, 480 and 640 to names. Any other value, such as 213
    * or 400, gets the same default name as 160.
    */
   public static String getDensityName(int density) {
      String densityName = decrypt_string.decrypt(new int[]{45295, 130, 139, 159, 134});
      switch(density) {
      case 120:
         densityName = decrypt_string.decrypt(new int[]{50660, 136, 128, 148, 141});
         break;
      case 160:
         densityName = decrypt_string.decrypt(new int[]{45295, 130, 139, 159, 134});
         break;
      case 240:
         densityName = decrypt_string.decrypt(new int[]{48249, 17, 29, 9, 16});
         break;
      case 320:
         densityName = decrypt_string.decrypt(new int[]{40532, 44, 60, 48, 36, 61});
         break;
      case 480:
         densityName = decrypt_string.decrypt(new int[]{19079, 255, 255, 239, 227, 247, 238});
         break;
      case 640:
         densityName = decrypt_string.decrypt(new int[]{9154, 186, 186, 186, 170, 166, 178, 171});
      }

      return densityName;
   }

   // Raw offset of the default time zone in whole hours, clamped to [-12, 12].
   public static int getTimeZoneOffset() {
      // Integer division truncates toward zero. Example: -3:30 is -12600000 ms, giving -3; +5:45
      // gives 5.
      int timeZoneRawOffsetHours = TimeZone.getDefault().getRawOffset() / 3600000;
      if (timeZoneRawOffsetHours < -12) {
         timeZoneRawOffsetHours = -12;
      }

      if (timeZoneRawOffsetHours > 12) {
         timeZoneRawOffsetHours = 12;
      }

      return timeZoneRawOffsetHours;
   }

   /**
    * Picks a prefix from the first matching ROM check, then appends Build.VERSION.INCREMENTAL on
    * every branch. Any Throwable returns what was built so far, possibly an empty string.
    */
   public static String getRomVersion() {
      StringBuilder romVersion = new StringBuilder();

      try {
         if (RomUtils.isHarmonyOs()) {
            romVersion.append(decrypt_string.decrypt(new int[]{50422, 187, 191, 163, 191, 219}));
         } else if (RomUtils.isTestBuild()) {
            romVersion.append(decrypt_string.decrypt(new int[]{20979, 181, 191, 170, 190, 182, 222}));
         } else {
            String systemBrand = RomUtils.getSystemBrand();
            // In this branch a compatible brand adds a prefix. Any non-empty brand is then
            // appended with a separator before the incremental version.
            if (RomUtils.isCompatibleRom(systemBrand)) {
               romVersion.append(decrypt_string.decrypt(new int[]{43134, 59, 51, 43, 55, 83}));
            }

            if (!TextUtils.isEmpty(systemBrand)) {
               romVersion.append(systemBrand);
               romVersion.append(decrypt_string.decrypt(new int[]{25417, 100}));
            }
         }

         romVersion.append(Build.VERSION.INCREMENTAL);
      } catch (Throwable ignored) {
      }

      return romVersion.toString();
   }

   @Override
   public RequestExecutor createRequestExecutor() {
      // Creates a new executor on each call, over the net client held by DownloadManager2.
      return new AdRequestExecutor(DownloadManager2.getInstance().getNetClient());
   }

   @Override
   public JSONObject getHeaderParams() {
      // The header carries only the device id; a failure while building it returns null instead of
      // an empty object.
      JSONObject body = new JSONObject();

      try {
         body.put(decrypt_string.decrypt(new int[]{12265, 141, 140, 159, 128, 138, 140, 182, 128, 141}), DeviceIds.getDeviceId());
         return body;
      } catch (Exception ex) {
         return null;
      }
   }

   @Override
   public byte[] encodeWithArmor(JSONObject httpDatas, int in) {
      byte[] bytes = this.compressJson(httpDatas);
      byte[] encrypt = null;
      if (bytes != null && ArmorEncryptor.isAvailable() && in > 3) {
         encrypt = ArmorEncryptor.getInstance().encrypt(bytes);
         if (encrypt == null) {
            StatsReporter.getInstance().report(3, -1L, decrypt_string.decrypt(new int[]{62871, 228, 227, 246, 227, 228}));
         }
      }

      return encrypt;
   }

   @Override
   public String getIdentifier() {
      // Identifier comes directly from AdIdUtils.getPrimaryId.
      return AdIdUtils.getPrimaryId();
   }

   /**
    * Starts from a default string. Wi-Fi is checked first; a connection that is available but not
    * Wi-Fi gets the second value. An exception keeps whichever value was already set.
    */
   public String getNetworkType(Context context) {
      String netType = decrypt_string.decrypt(new int[]{30986, 107, 100, 110, 120, 101, 99, 110});

      try {
         if (AppInfo.isWifiConnected(context)) {
            netType = decrypt_string.decrypt(new int[]{25941, 33, 35});
         } else if (AppInfo.isNetworkAvailable(context)) {
            netType = decrypt_string.decrypt(new int[]{62575, 14, 1, 11, 29, 0, 6, 11, 48, 31, 14, 11});
         }
      } catch (Throwable ignored) {
      }

      return netType;
   }

   @Override
   public int getBatchSize() {
      // A negative configured size or Integer.MAX_VALUE falls back to 10; zero passes through
      // unchanged.
      int igt = AdSdkContext.getConfig().getBatchSize();
      return igt >= 0 && igt != Integer.MAX_VALUE ? igt : 10;
   }

   @Override
   public JSONObject buildRequestBody(List<CacheEntry> entries, boolean shouldObfuscate) {
      if (entries != null && !entries.isEmpty()) {
         JSONObject requestBody = new JSONObject();

         try {
            boolean hasRecentData = false;
            this.applyConfig(entries.get(0));
            JSONArray rowData = new JSONArray();

            for(CacheEntry entry : entries) {
               JSONObject entryJson = entry.toJson();
               String fieldKey = decrypt_string.decrypt(new int[]{4539, 222, 205, 222, 213, 207});
               String fieldValue = entryJson.optString(fieldKey);
               String matchValue = decrypt_string.decrypt(new int[]{30036, 36, 53, 58, 51, 56, 49, 11, 56, 61, 34, 49, 11, 39, 48, 63, 11, 57, 59, 58, 61, 32, 59, 38});
               // An entry whose field equals the constant sets the flag and gains signal info.
               // putOpt skips the key when that info is null.
               if (TextUtils.equals(matchValue, fieldValue)) {
                  hasRecentData = true;
                  String extraKey = decrypt_string.decrypt(new int[]{38577, 223, 197});
                  entryJson.putOpt(extraKey, SystemUtils.getSignalInfo(AdSdkContext.getContext()));
               }

               rowData.put(entryJson);
            }

            String headerKey = decrypt_string.decrypt(new int[]{46832, 152, 149, 145, 148, 149, 130});
            // The header is built after the loop because it needs the flag. The loop's flag is
            // passed as the second argument and the caller's flag as the third.
            requestBody.put(headerKey, this.buildRequestJson(entries, hasRecentData, shouldObfuscate));
            String eventsKey = decrypt_string.decrypt(new int[]{12615, 34, 49, 34, 41, 51, 24, 49, 116});
            requestBody.put(eventsKey, rowData);
            String modeKey = decrypt_string.decrypt(new int[]{31559, 42, 38, 32, 46, 36, 24, 51, 38, 32});
            String modeValue = decrypt_string.decrypt(new int[]{45182, 13, 13, 33, 31, 14, 14, 33, 18, 17, 25});
            requestBody.put(modeKey, modeValue);
            String timeKey = decrypt_string.decrypt(new int[]{12344, 103, 95, 93, 86, 103, 76, 81, 85, 93});
            // Adds a send timestamp in epoch milliseconds, taken when the body is built.
            requestBody.put(timeKey, System.currentTimeMillis());
            return requestBody;
         } catch (JSONException jsonException) {
            LogUtils.debug(jsonException.getMessage());
         }
      }

      return null;
   }

   @Override
   public byte[] encodeBody(JSONObject httpDatas, int in) {
      byte[] bytes = this.compressJson(httpDatas);
      if (bytes == null) {
         return null;
      } else {
         byte[] encrypt;
         if (in > 3) {
            encrypt = ArmorEncryptor.getInstance().encrypt(bytes);
            if (encrypt == null) {
               StatsReporter.getInstance().report(3, -1L, decrypt_string.decrypt(new int[]{16823, 214, 199, 199, 219, 216, 208}));
            }
         } else {
            encrypt = TTEncryptUtils.a(bytes, bytes.length);
         }

         return encrypt;
      }
   }

   @Override
   public boolean isDebug() {
      return SdkConstants.isDebug();
   }

   @Override
   public String getChannel() {
      return AppInfoHelper.getChannel();
   }

   @Override
   public void onUploadFinished(int state, List<CacheEntry> logs) {
   }

   @Override
   public boolean isUploadEnabled() {
      return AdConfigHolder.getInstance().isUploadEnabled();
   }

   @Override
   public JSONObject wrapBody(JSONObject httpDatas) {
      return JsonUtils.wrap(httpDatas);
   }

   @Override
   public int getEncryptVersion() {
      // Returns 4 or 3. Of these, only 4 passes the in > 3 test used by encodeWithArmor and
      // encodeBody.
      return AdSdkContext.getConfig().isArmorEnabled() ? 4 : 3;
   }

   @Override
   public String getUploadUrl() {
      // The upload URL is built by AdIdUtils.buildUrl from a decoded path string.
      return AdIdUtils.buildUrl(decrypt_string.decrypt(new int[]{44885, 122, 52, 37, 60, 122, 52, 49, 122, 32, 59, 60, 58, 59, 122, 38, 49, 62, 122, 38, 33, 52, 33, 38, 122, 55, 52, 33, 54, 61, 122}));
   }

   @Override
   public long getUploadInterval() {
      long time = AdSdkContext.getConfig().getUploadInterval();
      // A negative interval or exactly 2147483647 falls back to 5000 ms. Because the comparison is
      // against the int maximum, larger long values pass through unchanged.
      return time >= 0L && time != 2147483647L ? time : 5000L;
   }
}
