/*
 * Turns an ad record into setup objects for an ad download library: download model builders,
 * controller builders and event config builders, plus helpers for the download folder, a
 * click-listener map entry and starting a deep-link intent. The two public model entry points take
 * the download URL, app name and package name from different sources, and both pass them into
 * buildModelInternal. buildModelInternal fills in the id, icon, notification flags, extra JSON,
 * per-ad download settings, file path and a DeepLink. Builders are returned unbuilt so callers can
 * still change them. The class holds no state of its own; shared values come from AdConfigHolder
 * and AdUiRunner.
 */
package com.bytedance.sdk.openadsdk.core.oe.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.download.AdUiRunner;
import com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.model.remote.config.AdConfig;
import com.bytedance.sdk.openadsdk.diagnostics.DiagnosticsUtils;
import com.common.decrypt_string;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdDownloadFactory {
   /**
    * Returns an empty builder when ad is null or the URL is empty. Otherwise the app name is a
    * fixed string from decrypt_string, and the package name is the ad's log id.
    */
   public static AdDownloadModel.Builder buildModelWithUrl(String downloadUrl, String adId, AdInfo2 ad, JSONObject extra) {
      if(ad == null) {
         return new AdDownloadModel.Builder();
      } else if(TextUtils.isEmpty(downloadUrl)) {
         return new AdDownloadModel.Builder();
      } else {
         String packageName = ad.getLogId();
         // Bidding info is used only when the log id is empty and bidding info exists. If both are
         // empty, packageName stays empty and the builder's package name is never set.
         if(TextUtils.isEmpty(packageName) && ad.getBiddingInfo() != null) {
            packageName = ad.getBiddingInfo().getPackageName();
         }

         return buildModelInternal(adId, ad, extra, downloadUrl, decrypt_string.decrypt(new int[]{37272}), packageName);
      }
   }

   /**
    * The URL, app name and package name come from the ad's report info as event URL, event name
    * and event tag.
    */
   public static AdDownloadModel.Builder buildModelFromAd(String adId, AdInfo2 ad, JSONObject extra) {
      if(ad == null) {
         return new AdDownloadModel.Builder();
      } else {
         AdVideoInfo reportInfo = ad.getReportInfo();
         // This default is only used when there is no report info. In that case all three values
         // passed on below are this same string.
         String downloadUrl = decrypt_string.decrypt(new int[]{35040});
         String appName;
         String packageName;
         if(reportInfo != null) {
            downloadUrl = reportInfo.getEventUrl();
            appName = reportInfo.getEventName();
            packageName = reportInfo.getEventTag();
         } else {
            appName = downloadUrl;
            packageName = appName;
         }

         return buildModelInternal(adId, ad, extra, downloadUrl, appName, packageName);
      }
   }

   /**
    * Fills a builder in a fixed order: base fields, then download settings, then configureBuilder,
    * then URL, name and package, then process flag, path and deep link. Empty strings leave the
    * matching builder field untouched.
    */
   private static AdDownloadModel.Builder buildModelInternal(String adId, AdInfo2 ad, JSONObject extra, String downloadUrl, String appName, String packageName) {
      // Both keys serve two purposes: reading the global settings and writing the per-ad settings
      // under the same name.
      String stringSettingKey = decrypt_string.decrypt(new int[]{45587, 119, 124, 100, 125, 127, 124, 114, 119, 76, 96, 103, 114, 97, 103, 76, 103, 124, 114, 96, 103, 76, 103, 118, 107, 103});
      String intSettingKey = decrypt_string.decrypt(new int[]{38231, 57, 56, 35, 62, 49, 62, 52, 54, 35, 62, 56, 57, 8, 56, 39, 35, 8, 101});
      JSONObject extraJson = new JSONObject();

      try {
         // If building the bridge JSON throws, extraJson stays empty but is still attached to the
         // builder.
         extraJson.put(decrypt_string.decrypt(new int[]{49730, 45, 50, 39, 44, 29, 35, 38, 29, 49, 38, 41, 29, 38, 45, 53, 44, 46, 45, 35, 38, 29, 39, 58, 54, 48, 35}), BridgeParams.create().setAdId(adId).setExtras(extra).setAdModel(ad).toJson());
      } catch (Exception ignored) {
      }

      // The id is parsed with Double.valueOf and cast to long, so a key of "123.0" gives 123. The
      // auto-install flag is always the opposite of the show-notification flag. File URIs are
      // produced by DiagnosticsUtils.buildUri.
      AdDownloadModel.Builder builder = (new AdDownloadModel.Builder()).setAdId((long)Double.valueOf(ad.getUniqueKey()).doubleValue()).setAppIcon(ad.getMainImage() == null?null:ad.getMainImage().getUrl()).setIsShowNotification(AdConfigHolder.getInstance().isShowNotification()).setAutoInstallWithoutNotification(!AdConfigHolder.getInstance().isShowNotification()).setLogExtra(ad.getJsonBody()).setExtra(extraJson).setDistinctDir(true).setIsAd(true).setDownloadFileUriProvider(new IDownloadFileUriProvider() {
         @Override
         public Uri getUriForFile(String path, String type) {
            return DiagnosticsUtils.buildUri(path, type);
         }
      });

      // Any JSON failure leaves the remaining download settings unset.
      try {
         JSONObject globalSettings = AdUiRunner.getDownloadSettings();
         JSONObject downloadSettings = new JSONObject();
         int intSettingValue = 0;
         // The global int setting is passed on only when it is exactly 1. For example, 1 stays 1,
         // while 2 or a missing key becomes 0.
         int configuredValue = globalSettings.optInt(intSettingKey, 0);
         if(configuredValue == 1) {
            intSettingValue = configuredValue;
         }

         int optimizeSwitch = AdConfigUtils.getOptimizeSwitch(ad);
         // In lite mode these four switch keys are left out. The key written after this block is
         // set in every mode.
         if(!SdkConstants.isLiteMode()) {
            downloadSettings.put(decrypt_string.decrypt(new int[]{53969, 178, 176, 191, 178, 180, 189, 142, 161, 176, 164, 162, 180, 142, 190, 161, 165, 184, 188, 184, 162, 180, 142, 162, 166, 184, 165, 178, 185}), optimizeSwitch);
            downloadSettings.put(decrypt_string.decrypt(new int[]{9568, 3, 1, 14, 3, 5, 12, 63, 16, 1, 21, 19, 5, 63, 15, 16, 20, 9, 13, 9, 19, 5, 63, 23, 9, 6, 9, 63, 18, 5, 20, 1, 9, 14, 63, 19, 23, 9, 20, 3, 8}), optimizeSwitch);
            downloadSettings.put(decrypt_string.decrypt(new int[]{2157, 14, 12, 3, 14, 8, 1, 50, 29, 12, 24, 30, 8, 50, 2, 29, 25, 4, 0, 4, 30, 8, 50, 12, 29, 6, 50, 31, 8, 25, 12, 4, 3, 50, 30, 26, 4, 25, 14, 5}), optimizeSwitch);
            downloadSettings.put(decrypt_string.decrypt(new int[]{52917, 214, 212, 219, 214, 208, 217, 234, 197, 212, 192, 198, 208, 234, 218, 197, 193, 220, 216, 220, 198, 208, 234, 209, 218, 194, 219, 217, 218, 212, 209, 234, 197, 208, 199, 214, 208, 219, 193, 234, 199, 208, 193, 212, 220, 219, 234, 198, 194, 220, 193, 214, 221}), optimizeSwitch);
         }

         downloadSettings.put(decrypt_string.decrypt(new int[]{56117, 70, 93, 90, 66, 106, 69, 84, 64, 70, 80, 106, 86, 90, 91, 65, 92, 91, 64, 80, 106, 65, 90, 84, 70, 65}), optimizeSwitch);
         // Only a switch value of exactly 1 turns on the toast and copies the string setting from
         // the global settings. If the global settings lack it, a fixed default text is used.
         if(optimizeSwitch == 1) {
            builder.setIsShowToast(true);
            String defaultText = decrypt_string.decrypt(new int[]{11404, 94590, 95116, 95559, 90759, 107505, 119680, 97537, 83885, 89141, 97655, 98147, 84494, 97488, 85658, 98138, 82180, 108393, 90759, 107505, 90743, 97837, 72846});
            downloadSettings.put(stringSettingKey, globalSettings.optString(stringSettingKey, defaultText));
         }

         // Written whether or not the global value was 1, so the per-ad settings always hold this
         // key.
         downloadSettings.put(intSettingKey, intSettingValue);
         downloadSettings.put(decrypt_string.decrypt(new int[]{2233, 208, 202, 230, 204, 202, 220, 230, 214, 219, 212, 230, 218, 214, 215, 207, 220, 203, 205}), AdConfigUtils.getDownloadSettingFlag(ad));
         // The settings object reaches the builder only if every earlier put succeeded.
         builder.setDownloadSettings(downloadSettings);
      } catch (JSONException ignored) {
      }

      // Runs before the URL, name and package are applied, so those values set below take effect
      // regardless of anything configureBuilder sets for them.
      configureBuilder(builder);
      if(!TextUtils.isEmpty(downloadUrl)) {
         builder.setDownloadUrl(downloadUrl);
      }

      if(!TextUtils.isEmpty(appName)) {
         builder.setAppName(appName);
      }

      if(!TextUtils.isEmpty(packageName)) {
         builder.setPackageName(packageName);
      }

      // This flag is only ever set to true here, never reset to false.
      if(MultiProcessUtils.isMultiProcess()) {
         builder.setNeedIndependentProcess(true);
      }

      AdConfig adConfig = AdConfigHolder.getInstance().getAdConfig();
      // A custom path is used only when a config exists and does not ask for the default path.
      // getDownloadDir may return null, which is passed on as is, and any throwable leaves the
      // path unset.
      if(adConfig != null && !adConfig.isUseDefaultPath()) {
         try {
            builder.setFilePath(getDownloadDir());
         } catch (Throwable ignored) {
         }
      }

      // A DeepLink is attached in every case. Without block info, only its web URL is set, from
      // the description.
      DeepLink deepLink = new DeepLink();
      if(ad.getAdBlockInfo() != null) {
         deepLink.setId(Long.valueOf(ad.getUniqueKey()));
         deepLink.setOpenUrl(ad.getAdBlockInfo().getResolvedUrl());
         deepLink.setWebTitle(ad.getNativeUrl());
         // Type 2 on a non-special ad gives no web URL. Type 1 uses the block title. Any other
         // type, including type 2 on a special ad, falls back to the description.
         if(ad.getAdBlockInfo().getType() == 2 && !AdInfo2.isSpecialAdType(ad)) {
            deepLink.setWebUrl((String)null);
         } else if(ad.getAdBlockInfo().getType() == 1) {
            deepLink.setWebUrl(ad.getAdBlockInfo().getTitle());
         } else {
            deepLink.setWebUrl(ad.getDescription());
         }
      } else {
         deepLink.setWebUrl(ad.getDescription());
      }

      builder.setDeepLink(deepLink);
      return builder;
   }

   // Extension point for further builder customization; currently does nothing.
   public static void configureBuilder(AdDownloadModel.Builder builder) {
   }

   /**
    * If the ad has a non-empty package name, download mode is forced to 2 and the configured mode
    * is ignored. The back dialog is on, and download-manager listing is off.
    */
   public static AdDownloadController.Builder buildControllerBuilder(AdInfo2 ad) {
      int linkMode = AdConfigUtils.getLinkMode(ad);
      int configuredMode = AdConfigUtils.getDownloadMode(ad);
      int downloadMode;
      if(ad != null && !TextUtils.isEmpty(ad.getPackageName())) {
         downloadMode = 2;
      } else {
         downloadMode = configuredMode;
      }

      AdDownloadController.Builder builder = (new AdDownloadController.Builder()).setLinkMode(linkMode).setDownloadMode(downloadMode).setIsEnableBackDialog(true).setIsAddToDownloadManage(false);
      // The AH and AM switches are set only when preload info exists; otherwise they keep the
      // builder's defaults.
      if(ad != null && ad.getPreloadInfo() != null) {
         builder.setEnableAH(ad.getPreloadInfo().isPrimary());
         builder.setEnableAM(ad.getPreloadInfo().isSecondary());
      }

      return builder;
   }

   /**
    * One tag is used for both button and item clicks. The five labels are fixed strings, click
    * events are on and V3 events are off.
    */
   public static AdDownloadEventConfig.Builder buildEventConfigBuilder(String tag) {
      return (new AdDownloadEventConfig.Builder()).setClickButtonTag(tag).setClickItemTag(tag).setClickStartLabel(decrypt_string.decrypt(new int[]{14800, 179, 188, 185, 179, 187, 143, 163, 164, 177, 162, 164})).setClickContinueLabel(decrypt_string.decrypt(new int[]{15254, 245, 250, 255, 245, 253, 201, 245, 249, 248, 226, 255, 248, 227, 243})).setClickPauseLabel(decrypt_string.decrypt(new int[]{42474, 137, 134, 131, 137, 129, 181, 154, 139, 159, 153, 143})).setStorageDenyLabel(decrypt_string.decrypt(new int[]{30432, 132, 143, 151, 142, 140, 143, 129, 132, 191, 134, 129, 137, 140, 133, 132})).setClickInstallLabel(decrypt_string.decrypt(new int[]{24691, 16, 31, 26, 16, 24, 44, 26, 29, 0, 7, 18, 31, 31})).setIsEnableClickEvent(true).setIsEnableV3Event(false);
   }

   public static DownloadEventConfig withExtraEventObject(DownloadEventConfig config, JSONObject extraEvent) {
      // If either argument is null, the original config is returned unchanged. Otherwise the
      // listed fields are copied into a new, built config that also carries the extra event
      // object.
      return config != null && extraEvent != null?(new AdDownloadEventConfig.Builder()).setClickButtonTag(config.getClickButtonTag()).setClickItemTag(config.getClickItemTag()).setClickStartLabel(config.getClickStartLabel()).setClickContinueLabel(config.getClickContinueLabel()).setClickPauseLabel(config.getClickPauseLabel()).setStorageDenyLabel(config.getStorageDenyLabel()).setClickInstallLabel(config.getClickInstallLabel()).setIsEnableClickEvent(config.isEnableClickEvent()).setIsEnableV3Event(config.isEnableV3Event()).setExtraEventObject(extraEvent).build():config;
   }

   public static String getDownloadDir() {
      // Uses the app-specific external Downloads folder. This is null when external storage is not
      // available.
      File dir = AdSdkContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      if(dir != null) {
         if(!dir.exists()) {
            // The result of mkdirs is ignored. Existence is checked again instead, and null is
            // returned if the folder still does not exist.
            dir.mkdirs();
         }

         if(dir.exists()) {
            return dir.getAbsolutePath();
         }
      }

      return null;
   }

   public static void putButtonClickListener(Map<String, Object> map, IDownloadButtonClickListener listener) {
      // Does nothing below SDK version code 4400 or when map or listener is null. An existing
      // entry under the key is kept, so the first listener stored wins.
      if(SdkConstants.SDK_VERSION_CODE >= 4400 && map != null && listener != null) {
         String key = decrypt_string.decrypt(new int[]{27544, 252, 247, 239, 246, 244, 247, 249, 252, 218, 237, 236, 236, 247, 246, 219, 244, 241, 251, 243, 212, 241, 235, 236, 253, 246, 253, 234});
         if(map.get(key) != null) {
            return;
         }

         map.put(key, listener);
      }

   }

   /**
    * Returns true only if startActivity returns without throwing. Any throwable at any step,
    * including Uri.parse on a null URL, gives false.
    */
   public static boolean openDeepLinkIntent(Context context, String url, AdInfo2 ad, String tag, boolean flag) {
      if(context == null) {
         return false;
      } else {
         boolean opened = false;

         Uri uri;
         try {
            // Tracking runs before parsing, so the attempt is recorded even if the launch fails
            // later.
            AdIdUtils.trackDeepLink(flag, false, ad, tag);
            uri = Uri.parse(url);
         } catch (Throwable e) {
            return false;
         }

         Intent intent;
         try {
            intent = new Intent(decrypt_string.decrypt(new int[]{19825, 16, 31, 21, 3, 30, 24, 21, 95, 24, 31, 5, 20, 31, 5, 95, 16, 18, 5, 24, 30, 31, 95, 39, 56, 52, 38}));
            intent.setData(uri);
            // The new-task flag is required when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         } catch (Throwable e) {
            return false;
         }

         try {
            // The raw URL is also added as an extra, alongside the parsed URI set as the intent
            // data.
            intent.putExtra(decrypt_string.decrypt(new int[]{2424, 23, 8, 29, 22, 39, 13, 10, 20}), url);
            context.startActivity(intent);
            opened = true;
            return opened;
         } catch (Throwable e) {
            return opened;
         }
      }
   }
}
