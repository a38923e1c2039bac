/*
 * Opens links outside the WebView and reports each launch attempt. openUrl filters out links the
 * WebView should load itself or should ignore, then sends a start event. It tries openDeepLink
 * first, which takes its target from a query parameter found by extractLinkParameter, and falls
 * back to a plain intent built from the URI. Success and failure events carry the ad info from
 * setAdInfo and the scene from setSceneType, so those setters should run before openUrl.
 * Separately, resolveStream answers WebView resource requests from ResourceCache.
 */
package com.qq.e.comm.plugin.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.PackageUtil;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.PluginConfigHelper;
import com.qq.ads.comm.plugin.util.StringUtils;

import java.io.InputStream;

public class UrlOpener {
    /**
     * Report context built by setAdInfo; it stays null until that call and is passed as is to
     * every event.
     */
    private ReportInfo adInfo;
    /**
     * When false, openUrl reports the link as handled (returns true) without sending events or
     * launching anything.
     */
    private boolean reportEnabled = true;
    private int sceneType = 0;

    /**
     * Sends event 9120003 for a failed launch, attaching the exception's toString under a fixed
     * key when an exception is given.
     */
    private void reportError(Exception e, int linkType, int scene) {
        ReportParams params = new ReportParams();
        if (e != null) {
            String exceptionStr = e.toString();
            params.put(decrypt_string.decrypt(new int[]{49997, 34, 57}), exceptionStr);
        }
        EventReporter.report(9120003,
                adInfo,
                linkType, scene, params);
    }

    private boolean openDeepLink(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return false;
        }
        // Only links carrying the expected marker yield a target; otherwise the result is empty or
        // null and nothing is started.
        String url = extractLinkParameter(deepLink);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Context context = ServiceLocator.getInstance().getContext();
        // A null intent sends openUrl on to its plain-intent fallback.
        Intent intentDeepLink = PluginConfigHelper.buildOpenIntent(context, url, Long.MAX_VALUE);
        if (intentDeepLink == null) {
            return false;
        }
        context.startActivity(intentDeepLink);
        return true;
    }

    /**
     * Returns null when the caller disables caching, the cache is off, or the URI matches a
     * blocked prefix; otherwise the cache supplies the stream together with its source.
     */
    public Pair<? extends InputStream, StringUtils.StreamSource> resolveStream(boolean enableCache, Uri uri) {
        if (!enableCache) {
            return null;
        }
        ResourceCache cache = ResourceCache.getInstance();
        if (!cache.isEnabled() || cache.matchesBlockPrefix(uri)) {
            Logger2.logMessage(
                    decrypt_string.decrypt(new int[]{10965, 128, 187, 159, 166, 130, 176, 183, 131, 188, 176, 162, 145, 176, 185, 176, 178, 180, 161, 176}),
                    decrypt_string.decrypt(new int[]{55350, 83, 88, 87, 84, 90, 83, 102, 68, 89, 78, 79, 22, 11, 11, 22, 80, 87, 90, 69, 83, 22, 89, 68, 22, 67, 68, 95, 22, 70, 68, 83, 80, 95, 78, 22, 95, 88, 22, 84, 90, 87, 85, 93, 90, 95, 69, 66})
            );
            return null;
        }
        return cache.resolve(uri);
    }

    /**
     * 从链接中取出查询参数的内容
     */
    public String extractLinkParameter(String url) {
        // Default result, returned when the URL lacks the required marker or cannot be parsed.
        String result = decrypt_string.decrypt(new int[]{4108});
        if (!url.contains(decrypt_string.decrypt(new int[]{1816, 117, 121, 106, 115, 125, 108, 34, 55, 55, 124, 125, 108, 121, 113, 116, 107, 39, 113, 124, 37}))) {
            return result;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return result;
        }
        // Returns the value of one named query parameter, which is null when that parameter is
        // absent.
        return uri.getQueryParameter(decrypt_string.decrypt(new int[]{4129, 72, 69}));
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setAdInfo(AdInfo3 adInfo3) {
        this.adInfo = ReportInfo.fromAd(adInfo3);
    }

    /**
     * Releases the task held by the view, if there is one; the tag and preload flag do not affect
     * what happens.
     */
    public void releaseTask(AdWebView adWebView, String pureTag, boolean isPreloadPage) {
        if (adWebView != null && adWebView.getTask() != null) {
            adWebView.getTask().release();
        }
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public boolean openUrl(final String url) {
        Uri uri = Uri.parse(url);
        // Returning false tells the caller to load the URL in the WebView itself.
        if (TextUtils.isEmpty(url) || StringUtils.shouldLoadInWebView(uri)) {
            return false;
        }
        // Ignored links are reported to the caller as handled without being opened.
        if (StringUtils.shouldIgnore(uri)) {
            return true;
        }
        if (!reportEnabled) {
            return true;
        }
        // Set to 1 for special links and 0 otherwise; the value goes into every event and decides
        // whether launch flags are applied below.
        int linkType = StringUtils.isSpecialLink(url) ? 1 : 0;
        try {
            // The start event is sent before any launch attempt, so a failure produces start plus
            // 9120003 and a success produces start plus 9120005.
            EventReporter.report(9120004, adInfo, linkType, sceneType, null);
            Logger2.logArgs(decrypt_string.decrypt(new int[]{28826, 206, 232, 227, 186, 238, 245, 186, 245, 234, 255, 244, 186, 238, 242, 243, 232, 254, 186, 234, 251, 232, 238, 227, 186, 233, 249, 242, 255, 247, 255, 160, 186}) + url, new Object[]{});
            // The deep link is tried first; if it starts, the fallback intent is skipped.
            if (openDeepLink(url)){
                EventReporter.report(9120005, adInfo, linkType, sceneType, null);
                return true;
            }
            Intent intent = new Intent(decrypt_string.decrypt(new int[]{58313, 168, 167, 173, 187, 166, 160, 173, 231, 160, 167, 189, 172, 167, 189, 231, 168, 170, 189, 160, 166, 167, 231, 159, 128, 140, 158}), uri);
            // The context from ServiceLocator may not be an Activity, so the new-task flag is
            // needed to start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (linkType == 0) {
                PackageUtil.applyLaunchFlags(intent, null, url, true);
            }
            ServiceLocator.getInstance().getContext().startActivity(intent);
            EventReporter.report(9120005, adInfo, linkType, sceneType, null);
        } catch (Exception e) {
            // Any launch exception is reported rather than propagated, and the method still
            // returns true.
            reportError(e, linkType, sceneType);
        }
        return true;
    }
}
