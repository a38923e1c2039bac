/*
 * Turns bridge messages into ad models and drives one Renderer for each report event URL, which
 * the listeners map holds. startDownload unwraps the nested payload, parseModel builds a model
 * from it, and startTask registers a renderer made by createListener. That renderer's event
 * listener sends each download event as JSON through the PackageNameProbe, then forwards it to the
 * listener field when that is non-null. handleClose, onInstall, setDownloadPaused and the reuse
 * path of handleClick all look up the same map by event URL, while pause, resume and destroy act
 * on every registered renderer. The reuse path of handleClick records progress into ProgressStats,
 * a static cache keyed by the model's unique key.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial;
import com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoHost;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.download.AdRenderer.DownloadEventListener;
import com.bytedance.sdk.openadsdk.core.download.renderer.Renderer;
import com.bytedance.sdk.openadsdk.core.render.control.ActionRenderer;
import com.bytedance.sdk.openadsdk.core.download.control.AdUrlHelper;
import com.bytedance.sdk.openadsdk.core.download.control.BaseDownloadPresenter;
import com.bytedance.sdk.openadsdk.core.download.control.InteractionRenderer;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No method here takes a lock and listeners is a plain HashMap, so callers on several threads must
 * synchronize access themselves.
 */
public class AdDownloadManager
  implements DownloadController
{
  /**
   * Base model that parseModel starts from for every incoming payload; it is final and never
   * replaced.
   */
  private final AdInfo2 adModel;
  /**
   * Copied into each InteractionRenderer built by createListener or by the no-report-info path of
   * handleClick.
   */
  private boolean interactive;
  /**
   * Outbound channel for events; startTask, sendCloseEvent and onInstall return early when it is
   * null, so no renderer is registered without it.
   */
  private final PackageNameProbe jsBridge;
  /**
   * Keyed by the model's report event URL; only startTask adds entries, sendCloseEvent removes
   * one, and destroy clears them all.
   */
  private final Map<String, Renderer> listeners = new HashMap<>();
  /**
   * Optional downstream receiver; every forwarding callback in createListener checks it for null
   * before each call.
   */
  private DownloadEventListener listener;
  /**
   * Pushed to a reused renderer's presenter only in handleClick, so changing it has no effect
   * until the next click on a registered renderer.
   */
  private boolean muted = true;
  /**
   * Like muted, this is applied only when handleClick reuses a registered renderer.
   */
  private boolean silent = false;
  
  /**
   * Private, so instances come only from create.
   */
  private AdDownloadManager(PackageNameProbe paramPackageNameProbe, AdInfo2 paramAdInfo2, boolean paramBoolean)
  {
    this.jsBridge = paramPackageNameProbe;
    this.adModel = paramAdInfo2;
    this.interactive = paramBoolean;
  }
  
  public static AdDownloadManager create(PackageNameProbe paramPackageNameProbe, AdInfo2 paramAdInfo2, boolean paramBoolean)
  {
    return new AdDownloadManager(paramPackageNameProbe, paramAdInfo2, paramBoolean);
  }
  
  /**
   * Static accessor that the anonymous listener in createListener uses to reach the bridge.
   */
  public static PackageNameProbe getJsBridge(AdDownloadManager paramAdDownloadManager)
  {
    return paramAdDownloadManager.jsBridge;
  }
  
  /**
   * Static accessor that the anonymous listener uses to read the optional downstream listener at
   * event time rather than at creation.
   */
  public static DownloadEventListener getListener(AdDownloadManager paramAdDownloadManager)
  {
    return paramAdDownloadManager.listener;
  }
  
  /**
   * Builds a renderer for the type key paramString and captures paramJSONObject, the payload, so
   * it is attached to every event the renderer later reports.
   */
  private Renderer createListener(Context paramContext, AdInfo2 paramAdInfo2, final JSONObject paramJSONObject, String paramString)
  {
    Renderer renderer = AdRendererFactory.create(paramContext, paramAdInfo2, paramString);
    if (renderer instanceof InteractionRenderer) {
      ((InteractionRenderer)renderer).setInteractive(this.interactive);
    }
    // Each callback sends its bridge event first and only then forwards it, so the bridge still
    // gets the event when no downstream listener is set.
    renderer.setDownloadEventListener(new DownloadEventListener()
    {
      @Override
      public void onProgress(long paramAnonymousLong1, long paramAnonymousLong2, String paramAnonymousString1, String paramAnonymousString2)
      {
        // Sends the two sizes as two key/value pairs, the first long under one key and the second
        // under another, as string values.
        logEvent(decrypt_string.decrypt(new int[] { 52672, 179, 180, 161, 180, 181, 179 }), decrypt_string.decrypt(new int[] { 35033, 189, 182, 174, 183, 181, 182, 184, 189, 134, 169, 184, 172, 170, 188, 189 }), decrypt_string.decrypt(new int[] { 46406, 50, 41, 50, 39, 42, 25, 36, 63, 50, 35, 53 }), String.valueOf(paramAnonymousLong1), decrypt_string.decrypt(new int[] { 48975, 44, 58, 61, 61, 42, 33, 59, 16, 45, 54, 59, 42, 60 }), String.valueOf(paramAnonymousLong2));
        if (AdDownloadManager.getListener(AdDownloadManager.this) == null) {
          return;
        }
        AdDownloadManager.getListener(AdDownloadManager.this).onProgress(paramAnonymousLong1, paramAnonymousLong2, paramAnonymousString1, paramAnonymousString2);
      }
      
      @Override
      public void onStart()
      {
        logEvent(decrypt_string.decrypt(new int[] { 32248, 139, 140, 153, 140, 141, 139 }), decrypt_string.decrypt(new int[] { 56295, 142, 131, 139, 130 }));
        if (AdDownloadManager.getListener(AdDownloadManager.this) == null) {
          return;
        }
        AdDownloadManager.getListener(AdDownloadManager.this).onStart();
      }
      
      @Override
      public void onResume(long paramAnonymousLong1, long paramAnonymousLong2, String paramAnonymousString1, String paramAnonymousString2)
      {
        logEvent(decrypt_string.decrypt(new int[] { 49950, 109, 106, 127, 106, 107, 109 }), decrypt_string.decrypt(new int[] { 39469, 73, 66, 90, 67, 65, 66, 76, 73, 114, 75, 76, 68, 65, 72, 73 }), decrypt_string.decrypt(new int[] { 46439, 19, 8, 19, 6, 11, 56, 5, 30, 19, 2, 20 }), String.valueOf(paramAnonymousLong1), decrypt_string.decrypt(new int[] { 65278, 157, 139, 140, 140, 155, 144, 138, 161, 156, 135, 138, 155, 141 }), String.valueOf(paramAnonymousLong2));
        if (AdDownloadManager.getListener(AdDownloadManager.this) == null) {
          return;
        }
        AdDownloadManager.getListener(AdDownloadManager.this).onResume(paramAnonymousLong1, paramAnonymousLong2, paramAnonymousString1, paramAnonymousString2);
      }
      
      @Override
      public void onPause(long paramAnonymousLong1, long paramAnonymousLong2, String paramAnonymousString1, String paramAnonymousString2)
      {
        logEvent(decrypt_string.decrypt(new int[] { 49446, 85, 82, 71, 82, 83, 85 }), decrypt_string.decrypt(new int[] { 64583, 35, 40, 48, 41, 43, 40, 38, 35, 24, 38, 36, 51, 46, 49, 34 }), decrypt_string.decrypt(new int[] { 24959, 11, 16, 11, 30, 19, 32, 29, 6, 11, 26, 12 }), String.valueOf(paramAnonymousLong1), decrypt_string.decrypt(new int[] { 37328, 179, 165, 162, 162, 181, 190, 164, 143, 178, 169, 164, 181, 163 }), String.valueOf(paramAnonymousLong2));
        if (AdDownloadManager.getListener(AdDownloadManager.this) == null) {
          return;
        }
        AdDownloadManager.getListener(AdDownloadManager.this).onPause(paramAnonymousLong1, paramAnonymousLong2, paramAnonymousString1, paramAnonymousString2);
      }
      
      @Override
      public void onFinish(long paramAnonymousLong, String paramAnonymousString1, String paramAnonymousString2)
      {
        // onFinish receives only one size, so the same value is sent for both numeric keys.
        logEvent(decrypt_string.decrypt(new int[] { 24432, 3, 4, 17, 4, 5, 3 }), decrypt_string.decrypt(new int[] { 21202, 182, 189, 165, 188, 190, 189, 179, 182, 141, 180, 187, 188, 187, 161, 186, 183, 182 }), decrypt_string.decrypt(new int[] { 34582, 98, 121, 98, 119, 122, 73, 116, 111, 98, 115, 101 }), String.valueOf(paramAnonymousLong), decrypt_string.decrypt(new int[] { 38926, 109, 123, 124, 124, 107, 96, 122, 81, 108, 119, 122, 107, 125 }), String.valueOf(paramAnonymousLong));
        if (AdDownloadManager.getListener(AdDownloadManager.this) == null) {
          return;
        }
        AdDownloadManager.getListener(AdDownloadManager.this).onFinish(paramAnonymousLong, paramAnonymousString1, paramAnonymousString2);
      }
      
      @Override
      public void onInstall(String paramAnonymousString1, String paramAnonymousString2)
      {
        logEvent(decrypt_string.decrypt(new int[] { 36210, 1, 6, 19, 6, 7, 1 }), decrypt_string.decrypt(new int[] { 37690, 83, 84, 73, 78, 91, 86, 86, 95, 94 }));
        if (AdDownloadManager.getListener(AdDownloadManager.this) == null) {
          return;
        }
        AdDownloadManager.getListener(AdDownloadManager.this).onInstall(paramAnonymousString1, paramAnonymousString2);
      }
      
      // Arguments are key/value pairs added to the event sent through the bridge
      private void logEvent(String... paramAnonymousVarArgs)
      {
        // A null or odd-length argument list is dropped quietly and no event is sent; for example,
        // three strings produce nothing.
        if (paramAnonymousVarArgs == null) {
          return;
        }
        if (paramAnonymousVarArgs.length % 2 != 0) {
          return;
        }
        try
        {
          JSONObject localJSONObject = new JSONObject();
          // Each event starts with a fixed pair and the captured payload; the caller's pairs come
          // after these.
          localJSONObject.put(decrypt_string.decrypt(new int[] { 54683, 246, 254, 232, 232, 250, 252, 254 }), decrypt_string.decrypt(new int[] { 62191, 156, 154, 140, 140, 138, 156, 156 }));
          localJSONObject.put(decrypt_string.decrypt(new int[] { 56282, 187, 170, 170, 187, 190 }), paramJSONObject);
          // Pairs are put in order, so a repeated key keeps its last value and can overwrite
          // either base field.
          for (int i = 0; i < paramAnonymousVarArgs.length; i += 2) {
            localJSONObject.put(paramAnonymousVarArgs[i], paramAnonymousVarArgs[(i + 1)]);
          }
          AdDownloadManager.getJsBridge(AdDownloadManager.this).send(decrypt_string.decrypt(new int[] { 35469, 236, 253, 253, 210, 236, 233, 210, 232, 251, 232, 227, 249 }), localJSONObject);
        }
        catch (JSONException localJSONException)
        {
          // A JSONException is only logged, and the event is lost.
          LogUtils.error(decrypt_string.decrypt(new int[] { 63352, 50, 11, 57, 8, 8, 57, 28, 60, 23, 15, 22, 20, 23, 25, 28, 53, 25, 22, 25, 31, 29, 10 }), decrypt_string.decrypt(new int[] { 58143, 85, 76, 80, 81, 90, 103, 124, 122, 111, 107, 118, 112, 113 }));
        }
      }
    });
    // Registers an empty Callback, so no callback behaviour is added.
    renderer.setCallback(new Callback() {});
    return renderer;
  }
  
  /**
   * Has two paths: with no report info it binds a new renderer that is never stored, and with
   * report info it only reconfigures a renderer that startTask already registered for the event
   * URL.
   */
  private void handleClick(Context paramContext, AdInfo2 paramAdInfo2, String paramString)
  {
    if ((paramContext == null) || (paramAdInfo2 == null)) {
      return;
    }
    if (paramAdInfo2.getReportInfo() == null)
    {
      // This renderer is not put in listeners, so pause, resume, destroy and close never reach it.
      Renderer localRenderer = AdRendererFactory.create(paramContext, paramAdInfo2, paramString);
      if (localRenderer instanceof InteractionRenderer) {
        ((InteractionRenderer)localRenderer).setInteractive(this.interactive);
      }
      localRenderer.bindAd(paramAdInfo2, AdInfo2.buildJsonSafely(paramAdInfo2));
    }
    else
    {
      // Captured for the progress listener below, so progress is keyed by the model's unique key
      // rather than by the event URL.
      final String uniqueKey = paramAdInfo2.getUniqueKey();
      String eventUrl = paramAdInfo2.getReportInfo().getEventUrl();
      Renderer localRenderer = this.listeners.get(eventUrl);
      // When no renderer is registered for the URL, nothing is bound, but the context state is
      // still set below.
      if (localRenderer != null)
      {
        // Silent and muted are applied before bindAd, so the bind runs with the current flags.
        localRenderer.setSilent(this.silent);
        if (localRenderer instanceof InteractionRenderer) {
          ((InteractionRenderer)localRenderer).getPresenter().setMuted(this.muted);
        } else if (localRenderer instanceof BaseDownloadPresenter) {
          ((BaseDownloadPresenter)localRenderer).getPresenter().setMuted(this.muted);
        }
        localRenderer.bindAd(paramAdInfo2, AdInfo2.buildJsonSafely(paramAdInfo2));
        // Progress states: 1 start, 2 progress, 3 pause, 4 resume, 5 finish, 6 install
        localRenderer.setDownloadEventListener(new DownloadEventListener()
        {
          @Override
          public void onProgress(long paramAnonymousLong1, long paramAnonymousLong2, String paramAnonymousString1, String paramAnonymousString2)
          {
            // The guard on the total avoids division by zero; percent is current*100/total,
            // truncated, so 512 of 2048 gives 25 and 1 of 3 gives 33.
            if (paramAnonymousLong1 > 0L)
            {
              int percent = (int)(paramAnonymousLong2 * 100L / paramAnonymousLong1);
              ProgressStats.recordProgress(uniqueKey, 2, percent);
            }
          }
          
          @Override
          public void onStart()
          {
            // Start always records 0 percent.
            ProgressStats.recordProgress(uniqueKey, 1, 0);
          }
          
          @Override
          public void onResume(long paramAnonymousLong1, long paramAnonymousLong2, String paramAnonymousString1, String paramAnonymousString2)
          {
            if (paramAnonymousLong1 > 0L)
            {
              int percent = (int)(paramAnonymousLong2 * 100L / paramAnonymousLong1);
              ProgressStats.recordProgress(uniqueKey, 4, percent);
            }
          }
          
          @Override
          public void onPause(long paramAnonymousLong1, long paramAnonymousLong2, String paramAnonymousString1, String paramAnonymousString2)
          {
            if (paramAnonymousLong1 > 0L)
            {
              int percent = (int)(paramAnonymousLong2 * 100L / paramAnonymousLong1);
              ProgressStats.recordProgress(uniqueKey, 3, percent);
            }
          }
          
          @Override
          public void onFinish(long paramAnonymousLong, String paramAnonymousString1, String paramAnonymousString2)
          {
            // Finish records 100 whatever size was reported.
            ProgressStats.recordProgress(uniqueKey, 5, 100);
          }
          
          @Override
          public void onInstall(String paramAnonymousString1, String paramAnonymousString2)
          {
            // Install also records 100 and only changes the state code.
            ProgressStats.recordProgress(uniqueKey, 6, 100);
          }
        });
      }
    }
    // Runs on both paths, even when no renderer was found.
    if (paramContext instanceof AppInfoHost) {
      ((AppInfoHost)paramContext).setState(1);
    }
  }
  
  /**
   * Builds the model for one payload: it makes a fresh model from payload fields when rebuilding,
   * and otherwise copies the base model through its JSON form. The JSON body and block info are
   * then applied in either case.
   */
  public static AdInfo2 parseModel(AdInfo2 paramAdInfo2, JSONObject paramJSONObject, String paramString)
  {
    boolean rebuild = false;
    String str;
    boolean hasUrl;
    // A null payload leaves hasUrl false; the config check below also needs the payload, so
    // rebuild can only become true with a non-null payload, which keeps the later dereferences
    // reachable only with one.
    if (paramJSONObject != null)
    {
      str = paramJSONObject.optString(decrypt_string.decrypt(new int[] { 27152, 116, 127, 103, 126, 124, 127, 113, 116, 79, 101, 98, 124 }));
      hasUrl = true;
    }
    else
    {
      str = decrypt_string.decrypt(new int[] { 30372 });
      hasUrl = false;
    }
    // An empty URL cancels the URL-based rebuild.
    if (TextUtils.isEmpty(str)) {
      hasUrl = false;
    }
    // Rebuild when the JSON carries a URL other than the current model's
    if ((paramAdInfo2.getReportInfo() == null) || (paramAdInfo2.getReportInfo().getEventUrl() == null) || (!paramAdInfo2.getReportInfo().getEventUrl().equals(str))) {
      rebuild = hasUrl;
    }
    // The config object and the flag inside it are looked up twice: once to decide on a rebuild
    // and once to fill the rebuilt model.
    String flagKey = decrypt_string.decrypt(new int[] { 49890, 138, 131, 145, 189, 148, 131, 142, 139, 134, 189, 134, 141, 149, 140, 142, 141, 131, 134, 189, 151, 144, 142 });
    String configKey = decrypt_string.decrypt(new int[] { 10638, 234, 225, 249, 224, 226, 225, 239, 234, 209, 237, 225, 224, 232, 231, 233, 209, 228, 253, 225, 224 });
    if (paramJSONObject != null)
    {
      JSONObject config = paramJSONObject.optJSONObject(configKey);
      // optBoolean defaults to true, so only an explicit false flag forces a rebuild; a missing
      // config or flag leaves the decision to the URL test.
      if ((config != null) && (!config.optBoolean(flagKey, true))) {
        rebuild = true;
      }
    }
    AdInfo2 model;
    if (rebuild)
    {
      // The new model copies only skip type and close timeout from the base; skip type is replaced
      // straight away, and close timeout is replaced if the timeout object is present.
      model = new AdInfo2();
      model.setSkipType(paramAdInfo2.getSkipType());
      model.setCloseTimeout(paramAdInfo2.getCloseTimeout());
      model.setSkipType(paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 41193, 133, 153, 182, 141, 134, 158, 135, 182, 155, 156, 133, 140 })));
      // The slot type is always set to 4 on a rebuilt model.
      model.setAdSlotType(4);
      model.setUniqueKey(paramJSONObject.optString(decrypt_string.decrypt(new int[] { 43844, 45, 32 })));
      model.setPlayableUrl(paramJSONObject.optString(decrypt_string.decrypt(new int[] { 23745, 178, 174, 180, 179, 162, 164 })));
      // A fresh report info carries the payload's URL, so later lookups in listeners use this URL.
      AdVideoInfo localReportInfo = new AdVideoInfo();
      localReportInfo.setEventTag(paramJSONObject.optString(decrypt_string.decrypt(new int[] { 52280, 72, 83, 95, 103, 86, 89, 85, 93 })));
      localReportInfo.setEventName(paramJSONObject.optString(decrypt_string.decrypt(new int[] { 38108, 178, 189, 177, 185 })));
      localReportInfo.setEventUrl(str);
      model.setReportInfo(localReportInfo);
      JSONObject config = paramJSONObject.optJSONObject(configKey);
      if (config != null)
      {
        // A false flag also marks the model as having an end card, alongside the wrapped config.
        model.setEventRecorder(new AdConfigUtils(config));
        if (!config.optBoolean(flagKey, true)) {
          model.setHasEndCard(true);
        }
      }
      JSONObject localJSONObject = paramJSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 19983, 110, 127, 127, 80, 98, 110, 97, 110, 104, 106, 80, 101, 124, 96, 97 }));
      if (localJSONObject != null)
      {
        // If the model has no detail object yet, a new one is created and filled from the nested
        // object.
        AdDataDetail detail = model.getBiddingInfo();
        if (detail == null) {
          detail = new AdDataDetail();
        }
        detail.setCode(localJSONObject.optInt(decrypt_string.decrypt(new int[] { 48774, 245, 229, 233, 244, 227 })));
        detail.setItems(localJSONObject.optJSONArray(decrypt_string.decrypt(new int[] { 48482, 1, 16, 7, 3, 22, 11, 20, 7, 61, 22, 3, 5, 17 })));
        model.setBiddingInfo(detail);
        // The whole nested object is stored as a string, in addition to the fields picked out of
        // it.
        model.setShareUrl(localJSONObject.toString());
        AdMaterial material = model.getMainImage();
        if (material == null) {
          material = new AdMaterial();
        }
        material.setUrl(localJSONObject.optString(decrypt_string.decrypt(new int[] { 59987, 58, 48, 60, 61, 12, 38, 33, 63 })));
        model.setMainImage(material);
        model.setAppName(localJSONObject.optString(decrypt_string.decrypt(new int[] { 34155, 15, 14, 24, 8 })));
      }
      JSONObject timeoutJson = paramJSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 20955, 186, 171, 171, 132, 182, 186, 181, 186, 188, 190, 132, 175, 162, 171, 190, 132, 177, 168, 180, 181 }));
      if (timeoutJson != null) {
        model.setCloseTimeout(timeoutJson.optInt(decrypt_string.decrypt(new int[] { 42114, 227, 242, 242, 221, 239, 227, 236, 227, 229, 231, 221, 246, 251, 242, 231 })));
      }
      int i = paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 43393, 237, 232, 247, 228, 222, 232, 239, 245, 228, 243, 224, 226, 245, 232, 238, 239, 222, 245, 248, 241, 228 }));
      String clickId = paramJSONObject.optString(decrypt_string.decrypt(new int[] { 51796, 56, 61, 34, 49, 11, 38, 59, 59, 57, 11, 61, 48 }));
      // Both fields are set only together: a positive int and a non-empty string; for example, 3
      // with an empty id sets neither.
      if ((i > 0) && (!TextUtils.isEmpty(clickId)))
      {
        model.setSkipOffset(i);
        model.setClickId(clickId);
      }
      model.setVideoWidth(paramJSONObject.optInt(decrypt_string.decrypt(new int[] { 39106, 163, 166, 157, 182, 187, 178, 167 })));
      // The nested object may be missing; the result is applied only when fromJson returns
      // non-null.
      NativeAdInfo nativeAdInfo = NativeAdInfo.fromJson(paramJSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 9509, 82, 70, 122, 72, 76, 75, 76, 68, 85, 85, 122, 76, 75, 67, 74 })));
      if (nativeAdInfo != null) {
        model.setNativeAdInfo(nativeAdInfo);
      }
      String label = paramJSONObject.optString(decrypt_string.decrypt(new int[] { 3550, 175, 171, 183, 189, 181, 129, 191, 174, 174, 129, 171, 172, 178 }));
      // A non-empty label is written into the report info, which is reused if present and created
      // if not.
      if (!TextUtils.isEmpty(label))
      {
        AdVideoInfo reportInfo;
        if (model.getReportInfo() != null) {
          reportInfo = model.getReportInfo();
        } else {
          reportInfo = new AdVideoInfo();
        }
        reportInfo.setEventLabel(label);
        model.setReportInfo(reportInfo);
      }
    }
    else
    {
      // The base model is re-parsed from its JSON form, so the setters below act on the parsed
      // result rather than on adModel itself.
      model = AdModelParser.parse(paramAdInfo2.toJsonObject());
    }
    // handleClose and onInstall pass null, so only startDownload and onAdClick can set the body.
    if (!TextUtils.isEmpty(paramString)) {
      model.setJsonBody(paramString);
    }
    if (paramJSONObject != null)
    {
      // Block info is applied on both paths: the base model's info is merged first and the
      // payload's last.
      JSONObject blockJson = paramJSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 1575, 67, 66, 66, 87, 120, 75, 78, 73, 76 }));
      if (blockJson != null)
      {
        AdBlockInfo blockInfo = new AdBlockInfo();
        if (paramAdInfo2.getAdBlockInfo() != null) {
          blockInfo.merge(paramAdInfo2.getAdBlockInfo());
        }
        blockInfo.merge(new AdBlockInfo(blockJson));
        model.setAdBlockInfo(blockInfo);
      }
    }
    return model;
  }
  
  /**
   * Acts only when a renderer is registered for the model's event URL; it removes the renderer,
   * destroys it, and then sends a close event with the payload.
   */
  private void sendCloseEvent(AdInfo2 paramAdInfo2, JSONObject paramJSONObject)
  {
    if (this.jsBridge == null) {
      return;
    }
    if (paramAdInfo2 == null) {
      return;
    }
    if (paramAdInfo2.getReportInfo() == null) {
      return;
    }
    String eventUrl = paramAdInfo2.getReportInfo().getEventUrl();
    if (this.listeners.containsKey(eventUrl))
    {
      // The renderer is removed before onDestroy, so it leaves the map even if destroy throws; in
      // that case no event is sent.
      Renderer localImpl = this.listeners.remove(eventUrl);
      try
      {
        if (localImpl != null) {
          localImpl.onDestroy();
        }
        JSONObject localJSONObject = new JSONObject();
        localJSONObject.put(decrypt_string.decrypt(new int[] { 57315, 142, 134, 144, 144, 130, 132, 134 }), decrypt_string.decrypt(new int[] { 42424, 203, 205, 219, 219, 221, 203, 203 }));
        localJSONObject.put(decrypt_string.decrypt(new int[] { 25526, 197, 194, 215, 194, 195, 197 }), decrypt_string.decrypt(new int[] { 10366, 11, 16, 13, 11, 28, 13, 29, 12, 23, 28, 27, 26 }));
        localJSONObject.put(decrypt_string.decrypt(new int[] { 18715, 122, 107, 107, 122, 127 }), paramJSONObject);
        this.jsBridge.send(decrypt_string.decrypt(new int[] { 26147, 66, 83, 83, 124, 66, 71, 124, 70, 85, 70, 77, 87 }), localJSONObject);
      }
      catch (JSONException localJSONException)
      {
        // A JSONException after destroy means the renderer is gone but no event is sent.
        localJSONException.printStackTrace();
      }
    }
  }
  
  /**
   * Pauses every renderer before destroying it, then empties the map; a later startDownload
   * registers new renderers.
   */
  @Override
  public void destroy()
  {
    pause();
    for (Renderer localRenderer : this.listeners.values()) {
      if (localRenderer != null) {
        localRenderer.onDestroy();
      }
    }
    this.listeners.clear();
  }
  
  /**
   * Unwraps the nested payload and parses it with no JSON body; a missing payload does nothing.
   */
  @Override
  public void handleClose(JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    JSONObject data = paramJSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 5260, 232, 237, 248, 237 }));
    if (data != null) {
      sendCloseEvent(parseModel(this.adModel, data, null), data);
    }
  }
  
  /**
   * paramString1 becomes the renderer type key in handleClick, and paramString2 the JSON body
   * passed to parseModel.
   */
  @Override
  public void onAdClick(Context paramContext, JSONObject paramJSONObject, String paramString1, String paramString2)
  {
    if ((paramContext == null) || (paramJSONObject == null)) {
      return;
    }
    JSONObject data = paramJSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 31270, 66, 71, 82, 71 }));
    if (data == null) {
      return;
    }
    handleClick(paramContext, parseModel(this.adModel, data, paramString2), paramString1);
  }
  
  /**
   * Asks only the renderer registered for the parsed event URL to install; with no match, or with
   * a null bridge, nothing happens.
   */
  @Override
  public void onInstall(JSONObject paramJSONObject)
  {
    if ((paramJSONObject == null) || (this.jsBridge == null)) {
      return;
    }
    JSONObject data = paramJSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 35747, 199, 194, 215, 194 }));
    if (data == null) {
      return;
    }
    AdInfo2 model = parseModel(this.adModel, data, null);
    if (model.getReportInfo() == null) {
      return;
    }
    Renderer localRenderer = this.listeners.get(model.getReportInfo().getEventUrl());
    if (localRenderer != null) {
      localRenderer.install();
    }
  }
  
  /**
   * Affects only registered renderers, not the unstored ones from handleClick.
   */
  @Override
  public void pause()
  {
    for (Renderer localRenderer : this.listeners.values()) {
      if (localRenderer != null) {
        localRenderer.onPause();
      }
    }
  }
  
  @Override
  public void resume()
  {
    for (Renderer localRenderer : this.listeners.values()) {
      if (localRenderer != null) {
        localRenderer.onResume();
      }
    }
  }
  
  /**
   * The key is an event URL, matched directly against listeners; an empty key or an unknown URL is
   * ignored.
   */
  @Override
  public void setDownloadPaused(String paramString, boolean paramBoolean)
  {
    if (TextUtils.isEmpty(paramString)) {
      return;
    }
    Renderer localRenderer = this.listeners.get(paramString);
    if (localRenderer != null) {
      localRenderer.setPaused(paramBoolean);
    }
  }
  
  @Override
  public void setMuted(boolean paramBoolean)
  {
    this.muted = paramBoolean;
  }
  
  @Override
  public void setSilent(boolean paramBoolean)
  {
    this.silent = paramBoolean;
  }
  
  /**
   * paramInt picks the renderer type via AdIdUtils, paramBoolean1 chooses between AdUrlHelper's
   * display mode and 0, and paramBoolean2 sets interactivity on an ActionRenderer.
   */
  @Override
  public void startDownload(Context paramContext, JSONObject paramJSONObject, String paramString, int paramInt, boolean paramBoolean1, boolean paramBoolean2)
  {
    if ((paramContext == null) || (paramJSONObject == null)) {
      return;
    }
    JSONObject data = paramJSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 65507, 135, 130, 151, 130 }));
    if (data == null) {
      return;
    }
    AdInfo2 model = parseModel(this.adModel, data, paramString);
    startTask(paramContext, model, data, paramInt, paramBoolean1 ? AdUrlHelper.getDisplayMode(model) : 0, paramBoolean2);
  }
  
  /**
   * Keeps one renderer per event URL: a repeat call for a registered URL only updates its display
   * mode and ignores the other arguments.
   */
  private void startTask(Context paramContext, AdInfo2 paramAdInfo2, JSONObject paramJSONObject, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    if ((paramContext == null) || (paramAdInfo2 == null) || (paramAdInfo2.getReportInfo() == null) || (paramJSONObject == null) || (this.jsBridge == null)) {
      return;
    }
    Renderer existing = this.listeners.get(paramAdInfo2.getReportInfo().getEventUrl());
    if (existing != null)
    {
      existing.setDisplayMode(paramInt2);
      return;
    }
    // An empty type key aborts without registering anything.
    String key = AdIdUtils.getTypeKey(paramInt1);
    if (TextUtils.isEmpty(key)) {
      return;
    }
    Renderer created = createListener(paramContext, paramAdInfo2, paramJSONObject, key);
    created.setDisplayMode(paramInt2);
    if (created instanceof ActionRenderer) {
      ((ActionRenderer)created).setInteractive(paramBoolean);
    }
    // The renderer is registered only after it is fully configured.
    this.listeners.put(paramAdInfo2.getReportInfo().getEventUrl(), created);
  }
  
  /**
   * Holds a static progress snapshot for each unique key; both methods are synchronized on the
   * class, and entries are overwritten in place.
   */
  public static class ProgressStats
  {
    private static ConcurrentHashMap<String, JSONObject> cache = new ConcurrentHashMap<>();
    
    /**
     * Returns the stored JSONObject itself, not a copy, so changes made by the caller show up in
     * the cache; a missing or empty key gets a new empty object that is not stored.
     */
    public static synchronized JSONObject getStats(String paramString)
    {
      if (TextUtils.isEmpty(paramString)) {
        return new JSONObject();
      }
      ConcurrentHashMap<String, JSONObject> localCache = cache;
      if (localCache == null) {
        return new JSONObject();
      }
      JSONObject stats = localCache.get(paramString);
      if (stats == null) {
        return new JSONObject();
      }
      return stats;
    }
    
    /**
     * Creates the entry on the first call for a key, then overwrites its fields on each call, so
     * only the latest state and percent remain.
     */
    public static synchronized void recordProgress(String paramString, int paramInt1, int paramInt2)
    {
      if (TextUtils.isEmpty(paramString)) {
        return;
      }
      if (cache == null) {
        cache = new ConcurrentHashMap<>();
      }
      JSONObject localJSONObject = cache.get(paramString);
      if (localJSONObject == null)
      {
        localJSONObject = new JSONObject();
        cache.put(paramString, localJSONObject);
      }
      try
      {
        // Writes four fields: the state code, the percent, a constant 0 and a fixed string.
        localJSONObject.put(decrypt_string.decrypt(new int[] { 44590, 74, 65, 89, 64, 66, 65, 79, 74, 125, 90, 79, 90, 91, 93 }), paramInt1);
        localJSONObject.put(decrypt_string.decrypt(new int[] { 6611, 183, 188, 164, 189, 191, 188, 178, 183, 131, 161, 188, 176, 182, 160, 160, 129, 178, 167, 182 }), paramInt2);
        localJSONObject.put(decrypt_string.decrypt(new int[] { 25907, 80, 92, 87, 86 }), 0);
        localJSONObject.put(decrypt_string.decrypt(new int[] { 8892, 223, 211, 216, 217, 241, 207, 219 }), decrypt_string.decrypt(new int[] { 51610, 253, 255, 238, 186, 251, 254, 197, 254, 245, 237, 244, 197, 246, 245, 251, 254, 197, 243, 254, 186, 233, 239, 249, 249, 255, 233, 233 }));
      }
      catch (Exception localException)
      {
        // Any failure is only printed, so the entry may keep partly updated fields.
        localException.printStackTrace();
      }
    }
  }
}
